/*
 * Feeds a pager with three fixed plan pages, each showing a price, a period, a description and an
 * icon. The constructor resolves all text from string resources into arrays that line up by index
 * with the drawable array, and instantiateItem reads all four arrays at the page position. Each
 * page's inflated View also serves as the key object the pager tracks, which is why
 * isViewFromObject compares by identity and destroyItem removes that key directly.
 */
package com.telletia.business.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.LayoutCellPaymentBinding;

import im.ene.toro.exoplayer.SimpleExoPlayerViewHelper;

public class PaymentAdapter extends PagerAdapter {

    private Context context;
    private LayoutInflater layoutInflater;
    /**
     * Its length sets the page count, and the three string arrays are read at the same index, so
     * all four must keep equal length and matching order.
     */
    private int[] resources = {R.drawable.one_month, R.drawable.three_month,
            R.drawable.six_month};
    private String[] priceText;
    private String[] monthText;
    private String[] descText;

    public PaymentAdapter(Context context) {
        this.context = context;
        layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        //set price
        priceText = new String[]{context.getString(R.string._99_99),
                context.getString(R.string._224_99),
                context.getString(R.string._299_99)};

        //set month
        monthText = new String[]{context.getString(R.string._1_month),
                context.getString(R.string._3_months),
                context.getString(R.string._6_months)};

        //set description
        descText = new String[]{context.getString(R.string.one_month_desc),
                context.getString(R.string.three_month_desc),
                context.getString(R.string.six_month_desc)};
    }

    @Override
    public int getCount() {
        return resources.length;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return (view == object);
    }

    @SuppressLint("ClickableViewAccessibility")
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        // The view is inflated without attaching and then added explicitly below, so each page is
        // added to the container exactly once.
        View view = layoutInflater.inflate(R.layout.layout_cell_payment, container, false);
        LayoutCellPaymentBinding binding = DataBindingUtil.bind(view);

        binding.tvPrice.setText(priceText[position]);
        binding.tvMonth.setText(monthText[position]);
        binding.tvDesc.setText(descText[position]);
        binding.ivIcon.setImageResource(resources[position]);

        container.addView(binding.getRoot());
        // Returning the View as the key lets isViewFromObject and destroyItem work on it directly.
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    //video config
    SimpleExoPlayerViewHelper helper;
    Uri mediaUri;
}
