package com.telletia.business.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.interfaces.OnLoadMoreListener;
import com.telletia.business.utils.PrefManager;
import com.telletia.business.webservices.model.SplittItem;
import com.squareup.picasso.Target;
import java.util.ArrayList;
import java.util.List;

public class SplitItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ViewPager.OnPageChangeListener {
    private final String TAG = SplitItemAdapter.class.getSimpleName();
    private List<SplittItem> list = new ArrayList<>();
    private OnItemClickListener clicklistener;
    /**
     * These values are the ones getItemViewType returns and onCreateViewHolder switches on.
     */
    static final int TYPE_OTHER = 1;
    static final int TYPE_VIDEO = 2;
    private static final int TYPE_PRO = 3;
    private final int TYPE_LOADING = 2;
    private int layout;
    private Context context;
    private boolean isLoading;
    private int visibleThreshold = 5;
    private int lastVisibleItem, totalItemCount;
    private OnLoadMoreListener mOnLoadMoreListener;
    private RecyclerView recyclerView;
    private PrefManager prefManager;
    /**
     * Whole seconds since the epoch as a string, taken once when the adapter is built, e.g.
     * 12345678 ms gives "12345".
     */
    private String currentMilli = String.valueOf(System.currentTimeMillis() / 1000);
    private String splittId;
    private boolean isMuted;
    private String splittAnswer;
    private int color, textColor, backgrondColor;
    private int answerTypeLocal = 0;
    private int mPosition;
    private Target target;
    private Fragment fragment;
    private long timleft;

    private GestureDetector gd;
    private int lastPosition;
    private boolean isMyAnswer;

    private EditText etSubmitAnswer;
    private ImageView ivFirstImage, ivSecondImage, ivThirdImage, ivFourthImage, ivSelectedImage;
    private LinearLayout llAnswerA, llAnswerB, llAnswerC, llAnswerD;
    private LinearLayout llImage1, llImage2, llImage3, llImage4;
    private TextView tvAnswerA, tvAnswerB, tvAnswerC, tvAnswerD;
    private TextView tvCurrentOrFinalSplittDecisionTitle, tvCurrentOrFinalSplittDecisionValue;
    private TextView tvYes, tvNo;

    public SplitItemAdapter(int layout, List<SplittItem> list, OnItemClickListener clicklistener, Context context, boolean isMyAnswer, PrefManager prefManager, Fragment fragment) {
        this.layout = layout;
        // Replaces the default empty list with the caller's list, so the adapter reads that same
        // list object.
        this.list = list;
        this.clicklistener = clicklistener;
        this.context = context;
        this.isMyAnswer = isMyAnswer;
        this.prefManager = prefManager;
        this.fragment = fragment;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type inflates the same layout; only the holder class wrapping it differs.
        View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);

        RecyclerView.ViewHolder vh;

        if (viewType == TYPE_VIDEO) {
            vh = new SplitItemViewHolder(view);
        } else {
            if (viewType == TYPE_PRO) {
                vh = new ProSplitItemViewHolder(view);
            } else
                vh = new SimpleSplitItemViewHolder(view);
        }

        return vh;
    }

    @Override
    public int getItemViewType(int position) {
        // A "pro" type wins over the splitt type, and is checked for null first; any splitt type
        // other than "Video", in any case, falls to TYPE_OTHER.
        if ((list.get(position).getType() != null) && (list.get(position).getType().equalsIgnoreCase("pro"))) {
            return TYPE_PRO;
        } else return list.get(position).getSplittType().equalsIgnoreCase("Video") ? TYPE_VIDEO : TYPE_OTHER;
    }
}
