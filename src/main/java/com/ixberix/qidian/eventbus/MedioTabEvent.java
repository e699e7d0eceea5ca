/*
 * Carries an id and, optionally, a class id; the one-argument constructor leaves classId at 0.
 */
package com.ixberix.qidian.eventbus;

public class MedioTabEvent {

    public int id;
    public int classId;
    public MedioTabEvent(int id) {
        this.id = id;
    }

    public MedioTabEvent(int id,int classId) {
        this.id = id;
        this.classId = classId;
    }
}
