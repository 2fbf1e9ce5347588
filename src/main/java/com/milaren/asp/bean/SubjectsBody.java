/*
 * Holds a subject group's id, code, name and ename together with its list of Subjects. Only the
 * list has a getter, but all five fields drive equality, hashing and toString.
 */
package com.milaren.asp.bean;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class SubjectsBody {
    public static final int $stable = 8;
    private String code;
    private String ename;
    private String id;
    private String name;
    private ArrayList<Subjects> subjects;

    public final ArrayList<Subjects> getSubjects() {
        return this.subjects;
    }

    @Override
    public int hashCode() {
        // Folds id, code, name and ename by 31, then adds the subjects hash. With field hashes 1
        // through 5 this is ((33*31+3)*31+4)*31+5 = 986115.
        return this.subjects.hashCode() + ((((((this.id.hashCode() * 31) + this.code.hashCode()) * 31) + this.name.hashCode()) * 31 + this.ename.hashCode()) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb2 = new StringBuilder("SubjectsBody(id=");
        sb2.append(this.id);
        sb2.append(", code=");
        sb2.append(this.code);
        sb2.append(", name=");
        sb2.append(this.name);
        sb2.append(", ename=");
        sb2.append(this.ename);
        sb2.append(", subjects=");
        sb2.append(this.subjects);
        sb2.append(')');
        return sb2.toString();
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SubjectsBody)) {
            return false;
        }
        SubjectsBody subjectsBody = (SubjectsBody) obj;
        // Every field pair is compared with Intrinsics.areEqual, so matching nulls count as equal,
        // and the subjects lists must match element by element in order.
        return Intrinsics.areEqual(this.id, subjectsBody.id) && Intrinsics.areEqual(this.code, subjectsBody.code) && Intrinsics.areEqual(this.name, subjectsBody.name) && Intrinsics.areEqual(this.ename, subjectsBody.ename) && Intrinsics.areEqual(this.subjects, subjectsBody.subjects);
    }
}
