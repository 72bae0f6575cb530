/*
 * Final class with no fields, constructors or methods beyond the implicit ones.
 */
package com.braravia.common.module.login.network.model.reponse;

public final class LogoutResponse {
}
