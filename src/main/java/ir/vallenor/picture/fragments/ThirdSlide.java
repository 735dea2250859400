/*
 * Inflates the third intro slide and styles its title and body text views with a font loaded from
 * assets.
 */
package ir.vallenor.picture.fragments;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ir.vallenor.picture.R;

public class ThirdSlide extends Fragment {

    public static Typeface mytypeface;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.intro3, container, false);

        TextView title = view.findViewById(R.id.third_title);
        title.setTypeface(getmytypeface());

        TextView body = view.findViewById(R.id.third_body);
        body.setTypeface(getmytypeface());

        return view;
    }

    /**
     * The font is created from assets only while the static field is null and is reused afterward.
     * getActivity() must return the host activity, so call this only while the fragment is
     * attached.
     */
    public Typeface getmytypeface() {
        if (mytypeface == null) {
            mytypeface = Typeface.createFromAsset(getActivity().getAssets(), "fonts/iran.ttf");
        }
        return mytypeface;
    }


}
