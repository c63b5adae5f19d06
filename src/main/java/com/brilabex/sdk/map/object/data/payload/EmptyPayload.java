/*
 * An Android Parcelable that carries no data, so it writes nothing to a parcel and reads nothing
 * back; any two instances are equal and share one hash.
 */
package com.brilabex.sdk.map.object.data.payload;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Object data payload without data.</p>
 */
public final class EmptyPayload implements Parcelable
{
    @Override
    public boolean equals(Object obj)
    {
        if(this == obj)
            return true;
        if(obj == null || getClass() != obj.getClass())
            return false;

        // With no fields to compare, passing the class check is enough for equality, which is why
        // hashCode returns a fixed value.
        return true;
    }

    @Override
    public int hashCode()
    {
        return 0;
    }

    @Override
    public int describeContents()
    {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {

    }

    /**
     * Public constructor.
     */
    public EmptyPayload()
    {
        //Empty constructor
    }

    private EmptyPayload(Parcel parcel)
    {

    }

    public static final Parcelable.Creator<EmptyPayload> CREATOR = new Parcelable.Creator<EmptyPayload>() {
        @Override
        public EmptyPayload createFromParcel(Parcel parcel) {
            // The parcel is not read because writeToParcel writes nothing into it.
            return new EmptyPayload(parcel);
        }

        @Override
        public EmptyPayload[] newArray(int i) {
            return new EmptyPayload[i];
        }
    };
}
