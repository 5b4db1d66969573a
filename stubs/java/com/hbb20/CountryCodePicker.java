// Stand-in for the CountryCodePicker library: a Spinner of the calling codes that libphonenumber
// supports, with 91 selected at first.
package com.hbb20;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public class CountryCodePicker extends Spinner {
    public final List<String> codes = new ArrayList<>();

    public CountryCodePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (Integer code : new TreeSet<>(PhoneNumberUtil.getInstance().getSupportedCallingCodes()))
            codes.add(String.valueOf(code));
        ArrayAdapter<String> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item);
        for (String code : codes)
            adapter.add("+" + code);
        setAdapter(adapter);
        setSelection(codes.indexOf("91"));
    }

    public String getSelectedCountryCode() {
        return codes.get(getSelectedItemPosition());
    }
}
