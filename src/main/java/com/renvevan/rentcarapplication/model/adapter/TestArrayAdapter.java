/*
 * Spinner adapter over a fixed string array built on the platform spinner layouts. getView styles
 * the closed selection and getDropDownView styles each open row; both set size-12 black text, and
 * dropdown rows also get a white background.
 */
package com.renvevan.rentcarapplication.model.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

public class TestArrayAdapter extends ArrayAdapter<String> {
    private Context mContext;
    /**
     * The same array is handed to the superclass, so the item count and the positions passed to
     * both view methods index into it directly.
     */
    private String[] mStringArray;

    public TestArrayAdapter(Context context, String[] stringArray) {
        super(context, android.R.layout.simple_spinner_item, stringArray);
        mContext = context;
        mStringArray = stringArray;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Inflates only when no recycled view is offered; a reused view is restyled in full
        // because every property is set again below.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        }

        // Both platform layouts hold a TextView with id text1, which is what lets one lookup serve
        // either layout.
        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(mStringArray[position]);

        // 设置 Spinner 下拉列表项的文字大小
        textView.setTextSize(12);

        // 设置 Spinner 下拉列表项的文字颜色
        textView.setTextColor(mContext.getResources().getColor(android.R.color.black));

        // 设置 Spinner 下拉列表项的背景颜色
        textView.setBackgroundColor(mContext.getResources().getColor(android.R.color.white));

        return convertView;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Builds the closed spinner's view from the simple_spinner_item layout; unlike dropdown
        // rows, its background is left as the layout defines it.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(mContext);
            convertView = inflater.inflate(android.R.layout.simple_spinner_item, parent, false);
        }

        TextView textView = convertView.findViewById(android.R.id.text1);
        textView.setText(mStringArray[position]);

        // 设置 Spinner 选定项的文字大小
        textView.setTextSize(12);

        // 设置 Spinner 选定项的文字颜色
        textView.setTextColor(mContext.getResources().getColor(android.R.color.black));

        return convertView;
    }

}
