/*
 * Empty class with no fields or methods; CustomResponse uses it as its BaseResult type argument.
 */
package com.braravia.common.template.mvvm.repository.network.model.request;

public final class CustomData {

}
