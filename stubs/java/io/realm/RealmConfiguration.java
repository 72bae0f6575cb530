/*
 * Stands in for Realm Java's io.realm.RealmConfiguration: names the in-memory realm (see Realm) and
 * keeps its encryption key. An in-memory realm has no schema, so the schema version and modules
 * change nothing.
 */
package io.realm;

public class RealmConfiguration {
    final String name;
    final byte[] encryptionKey;

    RealmConfiguration(Builder builder) {
        this.name = builder.name;
        this.encryptionKey = builder.encryptionKey;
    }

    public static class Builder {
        private String name = "default.realm";
        private byte[] encryptionKey;

        public Builder() {
        }

        public Builder name(String filename) {
            this.name = filename;
            return this;
        }

        public Builder modules(Object baseModule) {
            return this;
        }

        public Builder encryptionKey(byte[] key) {
            this.encryptionKey = key;
            return this;
        }

        public Builder schemaVersion(long schemaVersion) {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
