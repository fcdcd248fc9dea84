package elvalix.cc.callback;

/**
 * Result of a runtime permission request.
 */
public interface OnPermissionsChecked {
    /**
     * Exactly one of these answers each permission request.
     */
    void OnPermissionsAgree();

    void OnPermissionsRefuse();
}
