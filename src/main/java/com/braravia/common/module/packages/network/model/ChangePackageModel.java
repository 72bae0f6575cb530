/*
 * Holds one package offer as a mutable parcelable value: two ids, a display name, six ValueData
 * metrics, type, name, price, a wifi flag, detail strings and duplicate-package info. Instances
 * come from the full constructor, from the masked constructor that swaps flagged arguments for
 * empty defaults, or from a Parcel via CREATOR. writeToParcel and the Parcel constructor handle
 * the same fifteen fields in the same order, so adding, removing or reordering a field must change
 * both together. equals, hashCode and toString cover every field, so calling a setter on an
 * instance held in a hash-based collection changes its hash there.
 */
package com.braravia.common.module.packages.network.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.braravia.common.module.profile.network.model.reponse.sub.StringData;
import com.braravia.common.module.profile.network.model.reponse.sub.ValueData;
import com.braravia.library.extension.KParcelable;
import com.braravia.library.extension.NullSafetyKt;
import com.braravia.library.extension.ParcelExtKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ChangePackageModel implements KParcelable {
	/**
	 * Rebuilds instances through the Parcel constructor; newArray returns an array of the
	 * requested size whose slots are all null.
	 */
	public static final Parcelable.Creator<ChangePackageModel> CREATOR = new Parcelable.Creator<ChangePackageModel>() {
		@Override
		public ChangePackageModel createFromParcel(Parcel source) {
			return new ChangePackageModel(source);
		}

		@Override
		public ChangePackageModel[] newArray(int size) {
			return new ChangePackageModel[size];
		}
	};
	/**
	 * Single instance of the nested Companion class, which has no fields or methods of its own.
	 */
	public static final Companion Companion = new Companion(null);
	private String mainPackageId;
	private String id;
	private StringData displayName;
	private ValueData speed;
	private ValueData fupSpeed;
	private ValueData dataVolume;
	private ValueData voice;
	private ValueData internet;
	private ValueData sms;
	private int type;
	private String name;
	private int price;
	private boolean hasWifi;
	private List<StringData> details;
	private DuplicatePackageData duplicatePackageData;

	/**
	 * Stores every argument as given, with no null checks; the details list is kept by reference,
	 * so later changes to the caller's list show through this model.
	 */
	public ChangePackageModel(String mainPackageId, String id, StringData displayName, ValueData speed,
			ValueData fupSpeed, ValueData dataVolume, ValueData voice, ValueData internet, ValueData sms,
			int type, String name, int price, boolean hasWifi, List<StringData> details, DuplicatePackageData duplicatePackageData) {
		this.mainPackageId = mainPackageId;
		this.id = id;
		this.displayName = displayName;
		this.speed = speed;
		this.fupSpeed = fupSpeed;
		this.dataVolume = dataVolume;
		this.voice = voice;
		this.internet = internet;
		this.sms = sms;
		this.type = type;
		this.name = name;
		this.price = price;
		this.hasWifi = hasWifi;
		this.details = details;
		this.duplicatePackageData = duplicatePackageData;
	}

	// Each set bit of mask replaces the matching parameter with its default value.
	public ChangePackageModel(String mainPackageId, String id, StringData displayName, ValueData speed,
			ValueData fupSpeed, ValueData dataVolume, ValueData voice, ValueData internet, ValueData sms,
			int type, String name, int price, boolean hasWifi, List details, DuplicatePackageData duplicatePackageData, int mask,
			DefaultConstructorMarker defaultConstructorMarker) {
		// Mask bits follow parameter order: 1 is mainPackageId, 2 is id, 4 is displayName, and so
		// on up to 16384 for duplicatePackageData. For example, mask 6 (2 | 4) replaces id with an
		// empty string and displayName with a new StringData, and keeps the other thirteen
		// arguments. Each default object is built fresh on every call, so two instances never
		// share one.
		this((mask & 1) != 0 ? "" : mainPackageId, (mask & 2) != 0 ? "" : id, (mask & 4) != 0 ? new StringData(null, null, null, null,
				null, null, 63, null) : displayName, (mask & 8) != 0 ? new ValueData(null, null, 3, null) : speed,
				(mask & 16) != 0 ? new ValueData(null, null, 3, null) : fupSpeed, (mask & 32) != 0 ? new ValueData(null, null,
				3, null) : dataVolume, (mask & 64) != 0 ? new ValueData(null, null, 3, null) : voice,
				(mask & 128) != 0 ? new ValueData(null, null, 3, null) : internet, (mask & 256) != 0 ? new ValueData(null, null,
				3, null) : sms, (mask & 512) != 0 ? 0 : type, (mask & 1024) != 0 ? "" : name, (mask & 2048) != 0 ? 0 : price,
				(mask & 4096) != 0 ? false : hasWifi, (mask & 8192) != 0 ? new ArrayList() : details, (mask & 16384) != 0 ? new DuplicatePackageData(
						false, false, null, 7, null) : duplicatePackageData);
	}

	public ChangePackageModel(Parcel parcel) {
		// Reads fields in exactly the order writeToParcel writes them, and Java evaluates these
		// arguments left to right, so the reads happen in that order. Strings go through orEmpty,
		// and each nullable parcelable that comes back null is replaced by orDefault with a
		// freshly built empty object.
		this(NullSafetyKt.orEmpty(parcel.readString()), NullSafetyKt.orEmpty(parcel.readString()),
				(StringData) orDefault(ParcelExtKt.readNullableParcelable(parcel, StringData.CREATOR), new StringData(
						null, null, null, null, null, null, 63, null)), (ValueData) orDefault(
				ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR), new ValueData(null, null, 3, null)),
				(ValueData) orDefault(ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR),
						new ValueData(null, null, 3, null)), (ValueData) orDefault(ParcelExtKt.readNullableParcelable(
				parcel, ValueData.CREATOR), new ValueData(null, null, 3, null)), (ValueData) orDefault(
				ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR), new ValueData(null, null, 3, null)),
				(ValueData) orDefault(ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR),
						new ValueData(null, null, 3, null)), (ValueData) orDefault(
				ParcelExtKt.readNullableParcelable(parcel, ValueData.CREATOR), new ValueData(null, null, 3, null)),
				parcel.readInt(), NullSafetyKt.orEmpty(parcel.readString()), parcel.readInt(), ParcelExtKt.readBoolean(
				parcel), readDetails(parcel), (DuplicatePackageData) orDefault(
				ParcelExtKt.readNullableParcelable(parcel, DuplicatePackageData.CREATOR), new DuplicatePackageData(false,
						false, null, 7, null)));
	}

	// Returns value, or fallback when value is null.
	private static <T> T orDefault(T value, T fallback) {
		return value != null ? value : fallback;
	}

	/**
	 * Fills a new list using StringData's class loader so that StringData elements written by
	 * writeList can be unmarshalled. The returned list is always a new non-null ArrayList.
	 */
	private static List<StringData> readDetails(Parcel parcel) {
		ArrayList<StringData> details = new ArrayList<>();
		parcel.readList(details, StringData.class.getClassLoader());
		return details;
	}

	public final ValueData getDataVolume() {
		return dataVolume;
	}

	public final void setPrice(int price) {
		this.price = price;
	}

	public final void setDuplicatePackageData(DuplicatePackageData duplicatePackageData) {
		this.duplicatePackageData = duplicatePackageData;
	}

	public final void setDisplayName(StringData displayName) {
		this.displayName = displayName;
	}

	public final void setDataVolume(ValueData dataVolume) {
		this.dataVolume = dataVolume;
	}

	public final void setId(String id) {
		this.id = id;
	}

	public final void setDetails(List<StringData> details) {
		this.details = details;
	}

	public final void setHasWifi(boolean hasWifi) {
		this.hasWifi = hasWifi;
	}

	public final List<StringData> getDetails() {
		return details;
	}

	public final void setType(int type) {
		this.type = type;
	}

	public final void setFupSpeed(ValueData fupSpeed) {
		this.fupSpeed = fupSpeed;
	}

	public final void setMainPackageId(String mainPackageId) {
		this.mainPackageId = mainPackageId;
	}

	public ChangePackageModel() {
		// 32767 is 2^15 - 1, so all fifteen mask bits are set and every field takes its default:
		// empty strings, zero ints, false, new empty StringData and ValueData objects, a new
		// ArrayList, and a DuplicatePackageData built with mask 7.
		this(null, null, null, null, null, null, null, null, null, 0, null, 0, false, null, null, 32767, null);
	}

	public final StringData getDisplayName() {
		return displayName;
	}

	public final void setInternet(ValueData internet) {
		this.internet = internet;
	}

	public final void setName(String name) {
		this.name = name;
	}

	public final DuplicatePackageData getDuplicatePackageData() {
		return duplicatePackageData;
	}

	public final void setSms(ValueData sms) {
		this.sms = sms;
	}

	@Override
	public int describeContents() {
		// Delegates to the KParcelable default rather than computing its own flags.
		return KParcelable.ParcelableDefaults.describeContents(this);
	}

	public final ValueData getFupSpeed() {
		return fupSpeed;
	}

	public final void setSpeed(ValueData speed) {
		this.speed = speed;
	}

	@Override
	public boolean equals(Object other) {
		// Returns true at once for the same reference and false for any other type. Otherwise it
		// compares all fifteen fields, using Intrinsics.areEqual so that two null fields count as
		// equal.
		if (this != other) {
			if (other instanceof ChangePackageModel) {
				ChangePackageModel otherModel = (ChangePackageModel) other;
				if (Intrinsics.areEqual(mainPackageId, otherModel.mainPackageId) && Intrinsics.areEqual(id, otherModel.id) && Intrinsics.areEqual(
						displayName, otherModel.displayName) && Intrinsics.areEqual(speed, otherModel.speed) && Intrinsics.areEqual(
						fupSpeed, otherModel.fupSpeed) && Intrinsics.areEqual(dataVolume, otherModel.dataVolume) && Intrinsics.areEqual(
						voice, otherModel.voice) && Intrinsics.areEqual(internet, otherModel.internet) && Intrinsics.areEqual(sms,
						otherModel.sms) && type == otherModel.type && Intrinsics.areEqual(name, otherModel.name) && price == otherModel.price && hasWifi == otherModel.hasWifi && Intrinsics.areEqual(
						details, otherModel.details) && Intrinsics.areEqual(duplicatePackageData, otherModel.duplicatePackageData)) {
					return true;
				}
				return false;
			}
			return false;
		}
		return true;
	}

	public final ValueData getInternet() {
		return internet;
	}

	public final void setVoice(ValueData voice) {
		this.voice = voice;
	}

	public final String getMainPackageId() {
		return mainPackageId;
	}

	public final int getPrice() {
		return price;
	}

	@Override
	public int hashCode() {
		String mainPackageId = this.mainPackageId;
		int i = 0;
		// Uses the usual 31-multiplier fold over fields in declaration order, with 0 for a null
		// field, so the result stays consistent with equals.
		int result = (mainPackageId != null ? mainPackageId.hashCode() : 0) * 31;
		String id = this.id;
		result = (result + (id != null ? id.hashCode() : 0)) * 31;
		StringData displayName = this.displayName;
		result = (result + (displayName != null ? displayName.hashCode() : 0)) * 31;
		ValueData speed = this.speed;
		result = (result + (speed != null ? speed.hashCode() : 0)) * 31;
		ValueData fupSpeed = this.fupSpeed;
		result = (result + (fupSpeed != null ? fupSpeed.hashCode() : 0)) * 31;
		ValueData dataVolume = this.dataVolume;
		result = (result + (dataVolume != null ? dataVolume.hashCode() : 0)) * 31;
		ValueData voice = this.voice;
		result = (result + (voice != null ? voice.hashCode() : 0)) * 31;
		ValueData internet = this.internet;
		result = (result + (internet != null ? internet.hashCode() : 0)) * 31;
		ValueData sms = this.sms;
		// Folds sms, type, name and price in one expression; Integer.hashCode returns the int
		// value itself.
		result = (((((((result + (sms != null ? sms.hashCode() : 0)) * 31) + Integer.hashCode(
				type)) * 31) + (name != null ? name.hashCode() : 0)) * 31) + Integer.hashCode(price)) * 31;
		// The wifi flag adds 1 when true and 0 when false.
		result = (result + (hasWifi ? 1 : 0)) * 31;
		List<StringData> details = this.details;
		result = (result + (details != null ? details.hashCode() : 0)) * 31;
		DuplicatePackageData duplicatePackageData = this.duplicatePackageData;
		if (duplicatePackageData != null) {
			i = duplicatePackageData.hashCode();
		}
		// The last field, duplicatePackageData, is added without a further multiply by 31; i stays
		// 0 when it is null.
		return result + i;
	}

	public final ValueData getSms() {
		return sms;
	}

	public final ValueData getSpeed() {
		return speed;
	}

	public final ValueData getVoice() {
		return voice;
	}

	@Override
	public String toString() {
		return "ChangePackageModel(mainPackageId=" + mainPackageId + ", id=" + id + ", displayName=" + displayName + ", speed=" + speed + ", fupSpeed=" + fupSpeed + ", dataVolume=" + dataVolume + ", voice=" + voice + ", internet=" + internet + ", sms=" + sms + ", type=" + type + ", name=" + name + ", price=" + price + ", hasWifi=" + hasWifi + ", details=" + details + ", duplicatePackageData=" + duplicatePackageData + ")";
	}

	@Override
	public void writeToParcel(Parcel parcel, int i) {
		// The write order here defines the Parcel layout that the Parcel constructor reads back.
		parcel.writeString(mainPackageId);
		parcel.writeString(id);
		ParcelExtKt.writeNullableParcelable(parcel, displayName, i);
		ParcelExtKt.writeNullableParcelable(parcel, speed, i);
		ParcelExtKt.writeNullableParcelable(parcel, fupSpeed, i);
		ParcelExtKt.writeNullableParcelable(parcel, dataVolume, i);
		ParcelExtKt.writeNullableParcelable(parcel, voice, i);
		ParcelExtKt.writeNullableParcelable(parcel, internet, i);
		ParcelExtKt.writeNullableParcelable(parcel, sms, i);
		parcel.writeInt(type);
		parcel.writeString(name);
		parcel.writeInt(price);
		ParcelExtKt.writeBoolean(parcel, hasWifi);
		// Written with writeList and read back by readDetails.
		parcel.writeList(details);
		ParcelExtKt.writeNullableParcelable(parcel, duplicatePackageData, i);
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
