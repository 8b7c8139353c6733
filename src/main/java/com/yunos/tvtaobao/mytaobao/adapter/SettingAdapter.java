/*
 * Drives a two-row settings list. Each position is its own view type, so onCreateViewHolder picks
 * the switch layout for row 0 and the entry layout for any other row. The owner sets the starting
 * state with setSwitchOn and a listener with setListener before rows are bound. A click on the
 * switch row flips the stored state, asks for that row to be rebound and reports the new value. A
 * click on an entry reports its position.
 */
package com.yunos.tvtaobao.mytaobao.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yunos.tvtaobao.mytaobao.R;

/**
 * The settings rows: 0 the recommendation switch, 1 the cancel-account entry.
 */
public class SettingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface ActionListener {
        void onValueChanged(int position, boolean value);

        void onClickedEntry(int position);
    }

    private static final int POSITION_SWITCH = 0;
    private ActionListener listener;
    private boolean switchOn;

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    public void setSwitchOn(boolean switchOn) {
        this.switchOn = switchOn;
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Using the position as the type keeps row 0 on the switch layout; only type 0 is special,
        // so every other row gets the entry layout.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == POSITION_SWITCH) {
            return new SwitchViewHolder(inflater.inflate(R.layout.mytaobao_item_setting_switch, parent, false));
        }
        return new EntryViewHolder(inflater.inflate(R.layout.mytaobao_item_setting_entry, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof SwitchViewHolder) {
            TextView state = ((SwitchViewHolder) holder).state;
            // The activated state follows switchOn so the layout can style on and off differently,
            // and the text picks the matching string.
            state.setActivated(switchOn);
            state.setText(switchOn ? R.string.mytaobao_setting_on : R.string.mytaobao_setting_off);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter's own state flips before the rebind and the callback, so the
                    // rebound row and the listener see the same value; e.g. off becomes on, row 0
                    // is redrawn as on and onValueChanged(0, true) is called.
                    switchOn = !switchOn;
                    notifyItemChanged(POSITION_SWITCH);
                    // The listener must be set before a click, since it is called without a check.
                    listener.onValueChanged(holder.getAdapterPosition(), switchOn);
                }
            });
        } else {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the click happens, not captured at bind time.
                    listener.onClickedEntry(holder.getAdapterPosition());
                }
            });
        }
    }

    static class SwitchViewHolder extends RecyclerView.ViewHolder {
        final TextView state;

        SwitchViewHolder(View itemView) {
            super(itemView);
            state = itemView.findViewById(R.id.tv_switch);
        }
    }
}
