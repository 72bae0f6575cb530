package com.braravia.nextwork.engine.model;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * A model kept in the database under a fixed id (for example "id_profile").
 */
public abstract class NextworkModel extends RealmObject {
    @PrimaryKey
    private String id;

    public NextworkModel(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public abstract boolean shouldFetch();
}
