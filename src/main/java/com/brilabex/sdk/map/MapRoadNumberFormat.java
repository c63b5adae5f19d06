package com.brilabex.sdk.map;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.brilabex.sdk.BaseNativeParcelable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 *  Class that represents style information of road numbers.
 */
public class MapRoadNumberFormat extends BaseNativeParcelable
{
    /**
     * Enum used to determine shape of banner around road number.
     * Note that few font styles must be set to shapes.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({NumberShape.Unknown, NumberShape.BrownRect, NumberShape.WhiteRect, NumberShape.BlueRect,
            NumberShape.RedRect, NumberShape.OrangeRect, NumberShape.YellowRect, NumberShape.BlueNavyRect,
            NumberShape.GreenARect, NumberShape.GreenERect, NumberShape.GreenERectWhiteBorder,
            NumberShape.GreenERectBlackBorder, NumberShape.BlueRectWhiteBorder, NumberShape.BlueRectBlackBorder,
            NumberShape.RedRectWhiteBorder, NumberShape.RedRectBlackBorder, NumberShape.YellowRectBlackBorder,
            NumberShape.YellowRectWhiteBorder, NumberShape.WhiteRectBlackBorder, NumberShape.WhiteRectGreenEBorder,
            NumberShape.GreenARectGreenEBorder, NumberShape.BlueNavyRectWhiteBorder, NumberShape.WhiteRectYellowBorder,
            NumberShape.BlueShape1, NumberShape.BlueNavyShape2, NumberShape.GreenEShape2, NumberShape.GreenEShape3,
            NumberShape.GreenAShape4, NumberShape.RedShape5, NumberShape.BlueShape5,
            NumberShape.BlueShape6, NumberShape.RedShape6, NumberShape.GreenEShape6, NumberShape.BrownShape7,
            NumberShape.RedShape8, NumberShape.RedShape9, NumberShape.RedShape10, NumberShape.BlackShape11WhiteBorder,
            NumberShape.WhiteShape12BlueNavyBorder, NumberShape.YellowShape13GreenABorder, NumberShape.WhiteShape14GreenEBorder,
            NumberShape.WhiteShape15BlackBorder, NumberShape.GreenEShape16WhiteBorder, NumberShape.BlueShape17WhiteBorder,
            NumberShape.GreenEShape18WhiteBorder, NumberShape.WhiteShape17BlackBorder, NumberShape.BlueShape18BlackBorder,
            NumberShape.YellowShape18BlackBorder, NumberShape.OrangeShape19BlackBorder, NumberShape.WhiteShape20BlackBorder,
            NumberShape.WhiteShape21BlackBorder, NumberShape.WhiteShape22BlackBorder, NumberShape.OrangeShape23WhiteBorder,
            NumberShape.WhiteShape24BlueMexBorder, NumberShape.WhiteShape24RedBorder, NumberShape.WhiteShape24GreenEBorder,
            NumberShape.WhiteShape24BlackBorder, NumberShape.BlueMexShape, NumberShape.RedMexShape,
            NumberShape.GreenESauShape1, NumberShape.GreenESauShape2, NumberShape.GreenESauShape3, NumberShape.BlueRedCanShape, NumberShape.USAShield})
    public @interface NumberShape
    {
        /**     No shape. Invalid pictogram or Exception / combination of original road pictogram. */
        int Unknown = 0;
        // Values 1 to 63 run without gaps or repeats. A new shape needs a fresh value and an entry
        // in the IntDef list above, or lint rejects it where @NumberShape is expected.
        int BrownRect = 1;
        int WhiteRect = 2;
        int BlueRect = 3;
        int RedRect = 4;
        int OrangeRect = 5;
        int YellowRect = 6;
        int BlueNavyRect = 7;
        // The IntDef list names GreenARect before GreenERect, but that list order has no effect.
        // Only these numbers count: GreenE is 8 and GreenA is 9.
        int GreenERect = 8;
        int GreenARect = 9;
        int GreenERectWhiteBorder = 10;
        int GreenERectBlackBorder = 11;
        int BlueRectWhiteBorder = 12;
        int BlueRectBlackBorder = 13;
        int RedRectWhiteBorder = 14;
        int RedRectBlackBorder = 15;
        int YellowRectBlackBorder = 16;
        int YellowRectWhiteBorder = 17;
        int WhiteRectBlackBorder = 18;
        int WhiteRectGreenEBorder = 19;
        int GreenARectGreenEBorder = 20;
        int BlueNavyRectWhiteBorder = 21;
        int WhiteRectYellowBorder = 22;
        int BlueShape1 = 23;
        int BlueNavyShape2 = 24;
        int GreenEShape2 = 25;
        int GreenEShape3 = 26;
        int GreenAShape4 = 27;
        int RedShape5 = 28;
        int BlueShape5 = 29;
        int BlueShape6 = 30;
        int RedShape6 = 31;
        int GreenEShape6 = 32;
        int BrownShape7 = 33;
        int RedShape8 = 34;
        int RedShape9 = 35;
        int RedShape10 = 36;
        int BlackShape11WhiteBorder = 37;
        int WhiteShape12BlueNavyBorder = 38;
        int YellowShape13GreenABorder = 39;
        int WhiteShape14GreenEBorder = 40;
        int WhiteShape15BlackBorder = 41;
        int GreenEShape16WhiteBorder = 42;
        int BlueShape17WhiteBorder = 43;
        // Declaration order differs from numeric order here: 44 is WhiteShape17BlackBorder and 45
        // is GreenEShape18WhiteBorder. Code must rely on the values, never on position.
        int GreenEShape18WhiteBorder = 45;
        int WhiteShape17BlackBorder = 44;
        int BlueShape18BlackBorder = 46;
        int YellowShape18BlackBorder = 47;
        int OrangeShape19BlackBorder = 48;
        int WhiteShape20BlackBorder = 49;
        int WhiteShape21BlackBorder = 50;
        int WhiteShape22BlackBorder = 51;
        int OrangeShape23WhiteBorder = 52;
        int WhiteShape24BlueMexBorder = 53;
        int WhiteShape24RedBorder = 54;
        int WhiteShape24GreenEBorder = 55;
        int WhiteShape24BlackBorder = 56;
        int BlueMexShape = 57;
        int RedMexShape = 58;
        int GreenESauShape1 = 59;
        int GreenESauShape2 = 60;
        int GreenESauShape3 = 61;
        int BlueRedCanShape = 62;
        int USAShield = 63;
    }

    /**
     * Enum used to determine color of the road number text.
     */
    @Retention(RetentionPolicy.CLASS)
    @IntDef({SignColor.Unknown, SignColor.Black, SignColor.White, SignColor.GreenE, SignColor.GreenA,
            SignColor.Blue, SignColor.BlueNavy, SignColor.BlueMex, SignColor.Red, SignColor.Yellow, SignColor.Orange,
            SignColor.Brown})
    public @interface SignColor
    {
        /** Unknown sign color. */
        int Unknown = 0;
        /** Black sign color. */
        int Black = 1;
        /** White sign color. */
        int White = 2;
        /** Green as E road sign color. */
        int GreenE = 3;
        /** Green as A road sign color. */
        int GreenA = 4;
        /** Blue sign color. */
        int Blue = 5;
        /** Dark blue sign color. */
        int BlueNavy = 6;
        /** Sky blue / light blue sign color. */
        int BlueMex = 7;
        /** Red sign color. */
        int Red = 8;
        /** Yellow sign color. */
        int Yellow = 9;
        /** Orange sign color. */
        int Orange = 10;
        /** Brown sign color. */
        int Brown = 11;
    }

    /**
     * All three fields are final, so an instance never changes after construction. That keeps
     * equals and hashCode stable while it sits in a set or map.
     */
    private final int mShape;
    private final String mInsideNumber;
    private final int mNumberColor;

    private MapRoadNumberFormat(@NumberShape int shape, String insideNumber, @SignColor int numberColor)
    {
        this.mShape = shape;
        this.mInsideNumber = insideNumber;
        this.mNumberColor = numberColor;
    }

    /**
     * Get a shape id which determine displayed shape of road number.
     *
     * @return shape id
     * @see NumberShape
     */
    public @NumberShape int getShape()
    {
        return mShape;
    }

    /**
     * Get string that is displayed over road number shape with generated font
     * based on number shape and number color.
     *
     * @return String that is displayed over road number shape
     */
    public String getInsideNumber() {
        return mInsideNumber;
    }

    /**
     * Get font color of the inside number.
     *
     * @return font color of the inside number
     */
    public @SignColor int getNumberColor()
    {
        return mNumberColor;
    }

    /**
     * Creates a {@code MapRoadNumberFormat} object, using parameters provided.
     *
     * @param insideShieldNumber String representation of a road number that will be displayed inside a shield in the first renderer
     * @param insideSecondTokenNumber String representation of a road number that will be displayed inside second text in the second renderer
     * @return MapRoadNumberFormat object
     */
    public static MapRoadNumberFormat createMapRoadNumberFormat(String insideShieldNumber, String insideSecondTokenNumber)
    {
        // Delegates to the native factory. Which shape and color the result carries is decided
        // there, not in Java.
        return CreateMapRoadNumberFormat(insideShieldNumber, insideSecondTokenNumber);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags)
    {
        // Write order is shape, number, color. The Parcel constructor reads in exactly this order,
        // so both must change together.
        dest.writeInt(mShape);
        // writeString accepts null and readString returns it as null, so a missing number survives
        // the round trip.
        dest.writeString(mInsideNumber);
        dest.writeInt(mNumberColor);
    }

    protected MapRoadNumberFormat(Parcel in)
    {
        mShape = in.readInt();
        mInsideNumber = in.readString();
        mNumberColor = in.readInt();
    }

    /**
     * Parcelable requires this static field, and Android finds it by reflection. That is why
     * nothing in Java references it.
     */
    @SuppressWarnings("unused")
    public static final Parcelable.Creator<MapRoadNumberFormat> CREATOR = new Parcelable.Creator<MapRoadNumberFormat>()
    {
        public MapRoadNumberFormat createFromParcel(Parcel in)
        {
            return new MapRoadNumberFormat(in);
        }

        public MapRoadNumberFormat[] newArray(int size)
        {
            return new MapRoadNumberFormat[size];
        }
    };

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof MapRoadNumberFormat)) return false;

        MapRoadNumberFormat that = (MapRoadNumberFormat) o;

        if (mShape != that.mShape) return false;
        if (mNumberColor != that.mNumberColor) return false;
        // Null-safe comparison: two formats with null numbers and the same shape and color are
        // equal.
        return mInsideNumber != null ? mInsideNumber.equals(that.mInsideNumber) : that.mInsideNumber == null;

    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal objects hash alike. For example, shape 3,
        // null number and color 2 give 3*31+0 = 93, then 93*31+2 = 2885.
        int result = mShape;
        result = 31 * result + (mInsideNumber != null ? mInsideNumber.hashCode() : 0);
        result = 31 * result + mNumberColor;
        return result;
    }

    /**
     * JNI wrappers
     */
    private static native MapRoadNumberFormat CreateMapRoadNumberFormat(String insideShieldNumber, String insideSecondTokenNumber);

    @Override
    public int describeContents()
    {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }
}
