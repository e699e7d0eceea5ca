/*
 * Builder-style helper where with() takes the activity and the setters store data, default key and
 * handler. init copies the SparseArray values, in index order, into an ArrayAdapter for the
 * Spinner with the given id. It then selects the default key's index and forwards each selection
 * with key and value read back from the same array.
 */
package com.ixberix.qidian.module.media.vr;

import android.app.Activity;
import android.util.SparseArray;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import java.util.ArrayList;
import java.util.List;

/**
 * Fills a Spinner of the activity's layout with the values of a SparseArray, selects the entry of
 * the default key and reports each chosen entry with its position, key and value.
 */
public class SpinnerHelper {

    private final Activity mActivity;
    /**
     * Empty by default, so init without setData gives an empty spinner.
     */
    private SparseArray<String> mData = new SparseArray<>();
    /**
     * Defaults to key 0, which is selected only if the data has that key.
     */
    private int mDefaultKey;
    private ClickHandler mClickHandler;

    private SpinnerHelper(Activity activity) {
        mActivity = activity;
    }

    public static SpinnerHelper with(Activity activity) {
        return new SpinnerHelper(activity);
    }

    public SpinnerHelper setData(SparseArray<String> data) {
        mData = data;
        return this;
    }

    public SpinnerHelper setDefault(int key) {
        mDefaultKey = key;
        return this;
    }

    public SpinnerHelper setClickHandler(ClickHandler clickHandler) {
        mClickHandler = clickHandler;
        return this;
    }

    /**
     * Call after the setters and after the layout is set; a later setData changes what the
     * listener reports but not the entries shown.
     */
    public void init(int viewId) {
        Spinner spinner = mActivity.findViewById(viewId);
        List<String> values = new ArrayList<>();
        // Entries follow SparseArray index order, which is ascending key order: keys 7 and 2 put
        // the value of key 2 first.
        for (int i = 0; i < mData.size(); i++) {
            values.add(mData.valueAt(i));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, values);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        // A default key that is not in the data leaves the first entry selected.
        int index = mData.indexOfKey(mDefaultKey);
        if (index >= 0) {
            spinner.setSelection(index);
        }
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (mClickHandler != null) {
                    // Spinner position equals array index because values were copied in index
                    // order; Spinner also reports the initial selection, so the handler can fire
                    // without a tap.
                    mClickHandler.onSpinnerClicked(position, mData.keyAt(position), mData.valueAt(position));
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    public interface ClickHandler {
        void onSpinnerClicked(int position, int key, String value);
    }
}
