/*
 * Loads a native library by name; link and security errors reach the caller.
 */
package ble.core;

public interface NativeLoader {
    void loadLibrary(String libraryName) throws UnsatisfiedLinkError, SecurityException;
}
