/*
 * Receives style id and value pairs, which StyleSheet.applyTo passes through setDefault.
 */
package com.quanetra;

public interface Styled {
    public void setDefault(int style, int set);
}
