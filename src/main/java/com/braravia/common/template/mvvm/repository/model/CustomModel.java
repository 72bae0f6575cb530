/*
 * Model that passes the string "id" to the NextworkModel constructor and reports true from
 * shouldFetch for every instance.
 */
package com.braravia.common.template.mvvm.repository.model;

import com.braravia.nextwork.engine.model.NextworkModel;

public final class CustomModel extends NextworkModel {

    public CustomModel() {
        super("id");
    }

    @Override
    public boolean shouldFetch() {
        return true;
    }

}
