/*
 * Turns call-log entries into RecyclerView rows that show the contact name, the duration, a
 * formatted time and an icon for the call type, and gives the first letter of each name to a
 * fast-scroll bubble. The adapter keeps its own copy of the entries, which updateList swaps out
 * before every row is redrawn. Row taps go to an optional listener that setListner sets.
 */
package com.selrivik.photocublivewallpaper.adapter;

import android.content.Context;
import android.provider.CallLog.Calls;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.l4digital.fastscroll.FastScroller;
import com.selrivik.photocublivewallpaper.R;
import com.wickerlabs.logmanager.LogObject;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CallHistoryAdapter extends RecyclerView.Adapter<CallHistoryAdapter.ViewHolder> implements FastScroller.SectionIndexer {
    private List<LogObject> contactList;
    private Context context;
    private OnItemClickListener listner;

    public CallHistoryAdapter(Context context, List<LogObject> contactList) {
        this.context = context;

        // The entries are copied into a new list, so later edits to the caller's list reach the
        // adapter only through updateList.
        this.contactList = new ArrayList<LogObject>();
        this.contactList.addAll(contactList);
    }

    public void updateList(List<LogObject> list) {
        contactList.clear();
        contactList.addAll(list);
        // No per-item change ranges are reported, so RecyclerView rebinds every visible row.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return contactList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView displayName;
        public TextView displayDuration;
        public TextView displayTime;
        ImageView iconType;

        public ViewHolder(View view) {
            super(view);
            displayName = view.findViewById(R.id.display_name);
            displayDuration = view.findViewById(R.id.display_duration);
            displayTime = view.findViewById(R.id.display_time);

            iconType = view.findViewById(R.id.iv_type);
        }
    }

    @Override
    public CallHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with false takes layout params from the parent but leaves attaching
        // the view to RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.history_row_layout, parent, false);

        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        final LogObject contact = contactList.get(position);

        holder.displayName.setText(contact.getContactName());
        holder.displayDuration.setText(contact.getCoolDuration());

        // The pattern uses the default locale, so a call at 14:05 on Tuesday 3 March shows as
        // "2:05 PM Tue, Mar 3" in English. A new formatter is built on each bind.
        DateFormat formatter = new SimpleDateFormat("h:mm a EEE, MMM d");
        holder.displayTime.setText(formatter.format(new Date(contact.getDate())));
        Log.v("call log", contact.getContactName() + " " + contact.getType());

        // Other types clear the icon, so a recycled row doesn't keep its previous item's icon.
        if (contact.getType() == Calls.INCOMING_TYPE) {
            holder.iconType.setImageResource(R.drawable.ic_call_received_dp);
        } else if (contact.getType() == Calls.OUTGOING_TYPE) {
            holder.iconType.setImageResource(R.drawable.ic_call_made_24dp);
        } else if (contact.getType() == Calls.MISSED_TYPE) {
            holder.iconType.setImageResource(R.drawable.ic_call_missed_24dp);
        } else {
            holder.iconType.setImageDrawable(null);
        }

        // The click handler captures the position and entry from this bind. The listener field is
        // only read at click time, so a listener set after binding still receives taps.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listner != null) {
                    listner.onItemClick(position, contact);
                }
            }
        });
    }

    @Override
    public String getSectionText(int position) {
        // This yields the fast-scroll bubble letter. An empty contact name gives an empty text.
        String name = contactList.get(position).getContactName();
        // Math.min keeps the end index within the name, so "Anna" gives "A".
        return name.substring(0, Math.min(1, name.length()));
    }

    public void setListner(OnItemClickListener listner) {
        this.listner = listner;
    }

    /**
     * The callback receives the adapter position and its entry.
     */
    public interface OnItemClickListener {
        public void onItemClick(int position, LogObject contact);
    }

}
