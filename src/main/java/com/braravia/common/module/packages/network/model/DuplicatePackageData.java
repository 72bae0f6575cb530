/*
 * Carries two flags and a mobile package id, which ChangePackageModel embeds, with parcel support
 * and value equality. The Parcel constructor reads isDuplicate, isActive and then mobilePackageId,
 * the same order in which writeToParcel writes them, so a change to one needs the same change in
 * the other.
 */
package com.braravia.common.module.packages.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.library.extension.KParcelable;
import com.braravia.library.extension.ParcelExtKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class DuplicatePackageData implements KParcelable {
	public static final Parcelable.Creator<DuplicatePackageData> CREATOR = new Parcelable.Creator<DuplicatePackageData>() {
		@Override
		public DuplicatePackageData createFromParcel(Parcel source) {
			return new DuplicatePackageData(source);
		}

		@Override
		public DuplicatePackageData[] newArray(int size) {
			return new DuplicatePackageData[size];
		}
	};
	public static final Companion Companion = new Companion(null);
	private boolean isActive;
	private boolean isDuplicate;
	private String mobilePackageId;

	// Each set bit of mask replaces the matching parameter with its default value.
	public DuplicatePackageData(boolean isDuplicate, boolean isActive, String mobilePackageId, int mask, DefaultConstructorMarker defaultConstructorMarker) {
		// Parameter order is isDuplicate, isActive, mobilePackageId, which differs from the field
		// declaration order. Bit 1 defaults isDuplicate to false, bit 2 defaults isActive to
		// false, and bit 4 defaults mobilePackageId to an empty string.
		this((mask & 1) != 0 ? false : isDuplicate, (mask & 2) != 0 ? false : isActive, (mask & 4) != 0 ? "" : mobilePackageId);
	}

	public DuplicatePackageData() {
		// Mask 7 sets all three bits, so the result is false, false and an empty string, not a
		// null id.
		this(false, false, null, 7, null);
	}

	/**
	 * Keeps mobilePackageId as given, so this constructor can store null where the masked one
	 * would store an empty string.
	 */
	public DuplicatePackageData(boolean isDuplicate, boolean isActive, String mobilePackageId) {
		this.isDuplicate = isDuplicate;
		this.isActive = isActive;
		this.mobilePackageId = mobilePackageId;
	}

	public DuplicatePackageData(Parcel parcel) {
		// Arguments are evaluated left to right, so the first boolean read becomes isDuplicate and
		// the second becomes isActive, matching writeToParcel.
		this(ParcelExtKt.readBoolean(parcel), ParcelExtKt.readBoolean(parcel), parcel.readString());
	}

	public final String getMobilePackageId() {
		return mobilePackageId;
	}

	public final boolean isActive() {
		return isActive;
	}

	public final boolean isDuplicate() {
		return isDuplicate;
	}

	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof DuplicatePackageData) {
				DuplicatePackageData data = (DuplicatePackageData) other;
				// Uses Intrinsics.areEqual for the id so that two null ids compare equal.
				return isDuplicate == data.isDuplicate && isActive == data.isActive && Intrinsics.areEqual(mobilePackageId, data.mobilePackageId);
			}
			return false;
		}
		return true;
	}

	@Override
	public int hashCode() {
		// Example: with isDuplicate true, isActive false and a null id, the result is (1 * 31 + 0)
		// * 31 + 0 = 961.
		int result = ((isDuplicate ? 1 : 0) * 31 + (isActive ? 1 : 0)) * 31;
		return result + (mobilePackageId != null ? mobilePackageId.hashCode() : 0);
	}

	@Override
	public int describeContents() {
		return KParcelable.ParcelableDefaults.describeContents(this);
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// Writes the two flags and then the id; the Parcel constructor depends on this order.
		ParcelExtKt.writeBoolean(parcel, isDuplicate);
		ParcelExtKt.writeBoolean(parcel, isActive);
		parcel.writeString(mobilePackageId);
	}

	/**
	 * Has a private no-argument constructor and a public one taking a DefaultConstructorMarker,
	 * which only delegates to it.
	 */
	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker defaultConstructorMarker) {
			this();
		}
	}
}
