/*
 * Lists splitt items in RecyclerView rows that show one line of text and a relative creation time.
 * For each bound row, the text is chosen from the item's type fields: a survey question, a
 * question title or the description. The time comes from TimeStampFormatter, measured against a
 * reference captured when the adapter was built. Taps on the text are forwarded to the supplied
 * listener with the row's current adapter position.
 */
package com.telletia.business.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telletia.business.R;
import com.telletia.business.databinding.RowProSplittTextBinding;
import com.telletia.business.interfaces.OnItemClickListener;
import com.telletia.business.utils.TimeStampFormatter;
import com.telletia.business.webservices.model.SplittItem;

import java.util.List;

public class ProSplittAnalyticsTextAdapter
        extends RecyclerView.Adapter<ProSplittAnalyticsTextAdapter.MyViewHolder> {

    private List<SplittItem> splitItemsList;
    private Context context;
    private OnItemClickListener listener;
    /**
     * Whole seconds since the epoch, fixed at construction; for example, 5250 ms gives "5". Every
     * row is measured against this same instant, so displayed ages do not advance while the
     * adapter lives.
     */
    private String currentMilli = String.valueOf(System.currentTimeMillis() / 1000L);

    public ProSplittAnalyticsTextAdapter(Context context, OnItemClickListener listener, List<SplittItem> splitItemsList) {
        this.context = context;
        this.listener = listener;
        this.splitItemsList = splitItemsList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.row_pro_splitt_text, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, final int position) {

        // A null type shows the description. A type of "survey", or "pro" with a getType of
        // "survey", shows a survey question. Any other "pro" item shows the question title, and
        // any other type shows the description. All comparisons are case-sensitive.
        if (splitItemsList.get(position).getType() != null) {
            if (splitItemsList.get(position).getType().equals("pro")) {
                if (splitItemsList.get(position).getGetType().equals("survey")) {
                    // The survey question is the first entry of one of three lists picked by
                    // is_yes_no: "5" uses survey_zero, "4" uses survey_one and any other value
                    // uses survey_two. The chosen list must therefore be non-empty.
                    if (splitItemsList.get(position).getIs_yes_no().equals("5")) {
                        holder.binding.tvProSplitts.setText(splitItemsList.get(position)
                                .getSurvey_zero().get(0).getSurvey_question());
                    } else if (splitItemsList.get(position).getIs_yes_no().equals("4")) {
                        holder.binding.tvProSplitts.setText(splitItemsList.get(position)
                                .getSurvey_one().get(0).getSurvey_question());
                    } else {
                        holder.binding.tvProSplitts.setText(splitItemsList.get(position)
                                .getSurvey_two().get(0).getSurvey_question());
                    }
                } else {
                    holder.binding.tvProSplitts.setText(splitItemsList.get(position).getQuestionTitle());
                }
            } else if (splitItemsList.get(position).getType().equals("survey")) {
                if (splitItemsList.get(position).getIs_yes_no().equals("5")) {
                    holder.binding.tvProSplitts.setText(splitItemsList.get(position)
                            .getSurvey_zero().get(0).getSurvey_question());
                } else if (splitItemsList.get(position).getIs_yes_no().equals("4")) {
                    holder.binding.tvProSplitts.setText(splitItemsList.get(position)
                            .getSurvey_one().get(0).getSurvey_question());
                } else {
                    holder.binding.tvProSplitts.setText(splitItemsList.get(position)
                            .getSurvey_two().get(0).getSurvey_question());
                }
            } else {
                holder.binding.tvProSplitts.setText(splitItemsList.get(position).getSplittDescription());
            }
        } else {
            holder.binding.tvProSplitts.setText(splitItemsList.get(position).getSplittDescription());
        }

        // With a null or empty stamp the time field is cleared, so a recycled row does not keep the
        // text from its previous bind.
        if (splitItemsList.get(position).getSplittCreatedAt() != null &&
                splitItemsList.get(position).getSplittCreatedAt().length() > 0) {
            holder.binding.tvTimeCreated.setText(TimeStampFormatter.getCommentTime(splitItemsList.get(position).getSplittCreatedAt(),
                    currentMilli));
        } else {
            holder.binding.tvTimeCreated.setText("");
        }

        // The position is read when the tap happens rather than captured at bind, so a row that
        // moved since binding reports where it is now.
        holder.binding.tvProSplitts.setOnClickListener(v ->
                listener.onItemClick(v, holder.getAdapterPosition()));

    }

    @Override
    public int getItemCount() {
        // A null list is shown as zero rows.
        return splitItemsList == null ? 0 : splitItemsList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        private RowProSplittTextBinding binding;

        public MyViewHolder(View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
