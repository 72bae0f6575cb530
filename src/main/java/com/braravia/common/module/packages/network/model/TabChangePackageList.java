/*
 * Bundles a current ChangePackageModel, a list of main packages and a list of icon strings into a
 * NextworkModel, passing the superclass the fixed string id_tab_change_package. The no-argument
 * constructor fills all three fields with fresh empty defaults, while the three-argument
 * constructor stores whatever it is given, nulls included. equals, hashCode and toString look only
 * at these three fields and do not consult the superclass. shouldFetch reports false for every
 * instance.
 */
package com.braravia.common.module.packages.network.model;

import com.braravia.nextwork.engine.model.NextworkModel;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TabChangePackageList extends NextworkModel {
	private ChangePackageModel currentPackage;
	private List<String> icons;
	private List<ChangePackageModel> mainPackageList;

	public TabChangePackageList(ChangePackageModel currentPackage, List<ChangePackageModel> mainPackageList, List<String> icons) {
		// Every instance passes the same fixed string to the superclass, whichever constructor
		// builds it.
		super("id_tab_change_package");
		this.currentPackage = currentPackage;
		this.mainPackageList = mainPackageList;
		this.icons = icons;
	}

	public final ChangePackageModel getCurrentPackage() {
		return currentPackage;
	}

	public final void setCurrentPackage(ChangePackageModel currentPackage) {
		this.currentPackage = currentPackage;
	}

	public final void setIcons(List<String> icons) {
		this.icons = icons;
	}

	public final List<String> getIcons() {
		return icons;
	}

	public final void setMainPackageList(List<ChangePackageModel> mainPackageList) {
		this.mainPackageList = mainPackageList;
	}

	public final List<ChangePackageModel> getMainPackageList() {
		return mainPackageList;
	}

	public TabChangePackageList() {
		// Mask 7 sets all three bits, so every field is defaulted and none of the null arguments
		// is kept.
		this(null, null, null, 7, null);
	}

	// Each set bit of mask replaces the matching parameter with its default value.
	public TabChangePackageList(ChangePackageModel currentPackage, List mainPackageList, List icons, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Bit 1 replaces currentPackage with a ChangePackageModel built with mask 32767, which
		// defaults all fifteen of its fields. Bits 2 and 4 replace the two lists with new empty
		// ArrayLists, so defaulted instances never share a list.
		this((mask & 1) != 0 ? new ChangePackageModel(null, null, null, null, null, null, null, null, null, 0, null, 0, false, null, null, 32767, null) : currentPackage, (mask & 2) != 0 ? new ArrayList() : mainPackageList, (mask & 4) != 0 ? new ArrayList() : icons);
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof TabChangePackageList) {
				TabChangePackageList tabChangePackageList = (TabChangePackageList) other;
				// Compares the package and both lists with Intrinsics.areEqual, so list equality
				// follows List.equals and depends on element order.
				if (Intrinsics.areEqual(currentPackage, tabChangePackageList.currentPackage) && Intrinsics.areEqual(
						mainPackageList, tabChangePackageList.mainPackageList) && Intrinsics.areEqual(icons,
						tabChangePackageList.icons)) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	@Override
	public boolean shouldFetch() {
		// Returns false regardless of field values.
		return false;
	}

	@Override
	public int hashCode() {
		ChangePackageModel currentPackage = this.currentPackage;
		int i = 0;
		// Folds the three fields with the 31 multiplier in declaration order, adding 0 for a null
		// field; icons is added last without a further multiply.
		int result = (currentPackage != null ? currentPackage.hashCode() : 0) * 31;
		List<ChangePackageModel> mainPackageList = this.mainPackageList;
		result = (result + (mainPackageList != null ? mainPackageList.hashCode() : 0)) * 31;
		List<String> icons = this.icons;
		if (icons != null) {
			i = icons.hashCode();
		}
		return result + i;
	}

	@Override
	public String toString() {
		return "TabChangePackageList(currentPackage=" + currentPackage + ", mainPackageList=" + mainPackageList + ", icons=" + icons + ")";
	}
}
