/*
 * Holds the reader's display settings and makes them Parcelable, so they can be passed in a Bundle
 * or Intent. The five fields are written and read back in one fixed order.
 */
package pl.belsazo.popcomics

import android.os.Parcel
import android.os.Parcelable

data class EpubReaderConfig(
	var brightness: Float,
	var fontSize: Int,
	var lineHeight: Float,
	var backgroundColor: String,
	var textColor: String
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeFloat(brightness)
		parcel.writeInt(fontSize)
		parcel.writeFloat(lineHeight)
		parcel.writeString(backgroundColor)
		parcel.writeString(textColor)
	}

	override fun describeContents(): Int {
		return 0
	}

	class Creator : Parcelable.Creator<EpubReaderConfig> {
		override fun createFromParcel(parcel: Parcel): EpubReaderConfig {
			// Reads the fields in the same order that writeToParcel writes them. A null string in
			// either color slot throws here.
			return EpubReaderConfig(
				parcel.readFloat(),
				parcel.readInt(),
				parcel.readFloat(),
				parcel.readString()!!,
				parcel.readString()!!
			)
		}

		override fun newArray(size: Int): Array<EpubReaderConfig?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<EpubReaderConfig> = Creator()
	}
}
