/*
 * Wraps one note string, fixed at construction and exposed through getNote.
 */
package th.com.braravia.android.numobile.main.model;

public final class PackageNote {
    private final String note;

    public final String getNote() {
        return this.note;
    }

    public PackageNote(String note) {

        this.note = note;
    }
}
