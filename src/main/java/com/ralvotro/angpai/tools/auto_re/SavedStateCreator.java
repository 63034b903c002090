/*
 * Rebuilds LooperLinearLayoutManager.SavedState objects from a Parcel by reading three ints in a
 * fixed order: scrollNum, pollPosition, then the auto-poll flag.
 */
package com.ralvotro.angpai.tools.auto_re;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedStateCreator implements Parcelable.Creator {

    @Override
    public final Object[] newArray(int i) {
        return new LooperLinearLayoutManager.SavedState[i];
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        LooperLinearLayoutManager.SavedState savedState = new LooperLinearLayoutManager.SavedState();
        // The read order must match the order the state was written, or values land in the wrong
        // fields.
        savedState.scrollNum = parcel.readInt();
        savedState.pollPosition = parcel.readInt();
        // Only the value 1 restores as true; 0 or any other int gives false.
        savedState.autoPollEnabled = parcel.readInt() == 1;
        return savedState;
    }
}
