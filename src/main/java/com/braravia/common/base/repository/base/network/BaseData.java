/*
 * Empty abstract type with no members, used only as a common supertype.
 */
package com.braravia.common.base.repository.base.network;

abstract public class BaseData {
}
