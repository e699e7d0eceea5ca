/*
 * Carries a single int position that the constructor sets.
 */
package com.ixberix.qidian.eventbus;

public class ChangeRadio {

    public int position;
    public ChangeRadio(int position) {
        this.position = position;
    }
}
