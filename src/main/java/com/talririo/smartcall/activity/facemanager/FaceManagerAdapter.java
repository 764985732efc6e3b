/*
 * Shows the provider's loaded faces as rows, plus one trailing loading row while fewer faces are
 * loaded than the provider's total. Any position at or past the loaded count is that loading row.
 * The selection holds positions in the loaded list. A row click toggles a position only in edit
 * mode, and each change is reported to the selection listener as a copy. The adapter reads counts
 * and faces from the provider on every call, so whoever changes the provider must call
 * calculateDataSetChanged, setEditMode or select to redraw.
 */
package com.talririo.smartcall.activity.facemanager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.hk.hiseex.R;
import com.talririo.smartcall.activity.ai.FaceOperationPresenter.Person;

import java.util.ArrayList;
import java.util.List;

/** The grid of faces a provider holds, with a "loading more" row while more are to come; in edit mode faces are picked. */
public class FaceManagerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View types returned by getItemViewType and checked in onCreateViewHolder.
     */
    private static final int FACE = 0;
    private static final int LOAD_MORE = 1;
    private final FaceManagerProvider provider;
    /**
     * Positions in the provider's list, not faces, so they point at the right faces only while
     * that list keeps its order.
     */
    private final List<Integer> selection = new ArrayList<>();
    private boolean editMode;
    private OnItemClickListener itemClickListener;
    private SelectionChangedListener selectionChangedListener;

    public interface OnItemClickListener {
        void onItemClicked(View view, int position);
    }

    public interface SelectionChangedListener {
        void onSelectionChanged(List<Integer> selection, boolean selected);
    }

    public FaceManagerAdapter(FaceManagerProvider provider) {
        this.provider = provider;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void setSelectionChangedListener(SelectionChangedListener listener) {
        selectionChangedListener = listener;
    }

    /** Leaving edit mode drops the selection. */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        if (!editMode) selection.clear();
        // Every bound row is redrawn because each checkbox's visibility and checked state are set
        // from editMode and the selection when the row is bound.
        notifyDataSetChanged();
    }

    public boolean isLoadMoreView(int position) {
        // With 30 faces loaded, positions 0 to 29 are faces and position 30 is the loading row.
        return position >= provider.getFaceManagerListCount();
    }

    /** The provider's faces changed: the grid shows them. */
    public void calculateDataSetChanged() {
        notifyDataSetChanged();
    }

    public List<Integer> getSelectionList() {
        return new ArrayList<>(selection);
    }

    public boolean isAllSelected() {
        // The count must be above zero, or an empty list would count as all selected because 0
        // equals 0.
        return provider.getFaceManagerListCount() > 0 && selection.size() == provider.getFaceManagerListCount();
    }

    /** Picks every face (or none). */
    public void select(boolean all) {
        selection.clear();
        // Only loaded faces can be picked: with 30 loaded out of 75, the selection becomes 0 to
        // 29.
        if (all) for (int i = 0; i < provider.getFaceManagerListCount(); i++) selection.add(i);
        notifyDataSetChanged();
        if (selectionChangedListener != null) selectionChangedListener.onSelectionChanged(getSelectionList(), all);
    }

    /** The faces at these places are gone: the selection forgets them. */
    public void clearSelectionList(List<Integer> indexes) {
        // Every position is dropped, not only the given ones, and the listener hears an empty list
        // with selected false; no rows are redrawn here.
        selection.clear();
        if (selectionChangedListener != null) selectionChangedListener.onSelectionChanged(getSelectionList(), false);
    }

    @Override
    public int getItemViewType(int position) {
        return isLoadMoreView(position) ? LOAD_MORE : FACE;
    }

    @Override
    public int getItemCount() {
        int n = provider.getFaceManagerListCount();
        // Example: 30 loaded of 75 gives 31 rows, the last being the loading row; 75 of 75 gives
        // 75 rows; nothing loaded and a total of 0 gives no rows.
        return n < provider.getTotalFaceManagerCount() ? n + 1 : n;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == LOAD_MORE) {
            // The loading row is a plain TextView built in code rather than inflated.
            TextView more = new TextView(parent.getContext());
            more.setText(R.string.LOADING);
            return new RecyclerView.ViewHolder(more) { };
        }
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass for both row
        // kinds.
        return new RecyclerView.ViewHolder(inflater.inflate(R.layout.face_manager_item, parent, false)) { };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The loading row has nothing to bind.
        if (isLoadMoreView(position)) return;
        Person person = provider.getFaceItemByIndex(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.face_name)).setText(person.person_name);
        // The same avatar is shown while the image loads and when it fails.
        Glide.with(item.getContext()).load(person.face_url).placeholder(R.drawable.avatar_place).error(R.drawable.avatar_place)
                .into((ImageView) item.findViewById(R.id.face_img));
        CheckBox check = item.findViewById(R.id.face_check);
        check.setVisibility(editMode ? View.VISIBLE : View.GONE);
        // Checked state is always set from the selection, so a recycled row never keeps an earlier
        // face's tick.
        check.setChecked(selection.contains(position));
        // The listener is replaced on each bind and captures the position as it was when the row
        // was bound.
        item.setOnClickListener(v -> {
            if (editMode) {
                // Toggles the position: a second click on a picked face removes it, by value
                // rather than by index.
                boolean selected = !selection.contains(position);
                if (selected) selection.add(position);
                else selection.remove(Integer.valueOf(position));
                check.setChecked(selected);
                if (selectionChangedListener != null) selectionChangedListener.onSelectionChanged(getSelectionList(), selected);
            }
            // Called for every face-row click, in or out of edit mode, after any toggle above.
            if (itemClickListener != null) itemClickListener.onItemClicked(v, position);
        });
    }
}
