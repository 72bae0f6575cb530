/*
 * Empty package-private class with no members, visible only inside this package.
 */
package com.braravia.common.template.view;

class ViewPlaceholder {

}
