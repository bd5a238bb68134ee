/*
 * Callback for a component that receives a detected code as text.
 */
package com.welsabex.gestselmobile.ClaseGenerice;

public interface Scannable {
    void codeDetection(String code);
}
