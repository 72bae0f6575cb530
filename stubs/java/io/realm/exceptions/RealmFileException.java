/*
 * Stands in for Realm Java's io.realm.exceptions.RealmFileException: a realm "file" that can't be
 * opened (here: one kept under another encryption key).
 */
package io.realm.exceptions;

public class RealmFileException extends RuntimeException {
    public RealmFileException(String message) {
        super(message);
    }
}
