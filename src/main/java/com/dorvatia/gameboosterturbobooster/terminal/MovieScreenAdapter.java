/*
 * Array adapter that renders each string as one row from the given layout, with the text placed in
 * the view R.id.text and drawn in the terminal font.
 */
package com.dorvatia.gameboosterturbobooster.terminal;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.dorvatia.gameboosterturbobooster.R;

import java.util.ArrayList;

public class MovieScreenAdapter extends ArrayAdapter<String> {
    Context context;
    int layoutResourceId;
    /**
     * Static, so it is shared by all instances and replaced by each constructor. It is the same
     * list passed to super, so strings added through add() are what getView reads by position.
     */
    static ArrayList<String> List;

    public MovieScreenAdapter(Context context, int layoutResourceId,ArrayList<String> List) {
        super(context, layoutResourceId, List);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.List = List;
    }

    // Inflates a fresh row each time and applies the terminal typeface
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast requires an Activity context; MovieScreen passes itself.
        LayoutInflater inflater = ((Activity) context).getLayoutInflater();
        View view = inflater.inflate(layoutResourceId, parent, false);
        TextView title = (TextView) view.findViewById(R.id.text);
        Typeface font = Typeface.createFromAsset(context.getAssets(),"windows_command_prompt.ttf");
        title.setTypeface(font);
        title.setText(List.get(position));
        return view;
    }
}
