/*
 * Declares an empty type that has no fields or methods.
 */
package elvalix.cc.offline.entity;

public class VoucherBean {}
