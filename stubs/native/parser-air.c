/* Stand-in for the bracelet SDK's native library libparser-air3.2.8.so, which cannot be had.
 * It only loads, so that com.drariro.air.ble.Parser's System.loadLibrary succeeds; none of
 * Parser's native methods (licence decryption, frame checks, step and sleep decoding) is here,
 * and calling one throws UnsatisfiedLinkError. Built by the pom into target/native. */
int parser_air_stand_in;
