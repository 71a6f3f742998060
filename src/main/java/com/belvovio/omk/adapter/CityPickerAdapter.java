/*
 * Builds a city picker whose row 0 holds a three-column grid of areas, row 1 a three-column grid
 * of history cities, and every later row a single open-city name from openList. getItemViewType
 * decides the row type purely by position, and onCreateViewHolder and onBindViewHolder branch on
 * that type. Taps are forwarded to three listener interfaces, which must be set before any tap
 * arrives. The area grid's RecyclerView is stored in the shared area_list field by CityAreaHolder
 * and read back at bind time.
 */
package com.belvovio.omk.adapter;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belvovio.omk.DB.HistoryCity;
import com.belvovio.omk.R;
import com.belvovio.omk.bean.CityAreaVo;
import com.belvovio.omk.bean.CityVoList;
import com.belvovio.omk.util.GridSpacingItemDecoration;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

public class CityPickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<CityVoList> openList;
    private OnItemClickListener onItemClickListener;
    private onItemHistoryClickListener onItemHistoryClickListener;
    private onItemAreaClickListener onItemAreaClickListener;
    /**
     * Assigned by CityAreaHolder's constructor or by setArea_list, and read when position 0 is
     * bound.
     */
    private RecyclerView area_list;
    private Context context;
    /**
     * Data for the area grid. A new list given to setAreas only appears once position 0 is
     * rebound, because each bind builds a fresh AreaAdapter.
     */
    private List<CityAreaVo> areas;
    private List<HistoryCity> historyCities;
    private LayoutInflater layoutInflater;

    public List<CityAreaVo> getAreas() {
        return areas;
    }

    public CityPickerAdapter.onItemAreaClickListener getOnItemAreaClickListener() {
        return onItemAreaClickListener;
    }

    public void setOnItemAreaClickListener(CityPickerAdapter.onItemAreaClickListener onItemAreaClickListener) {
        this.onItemAreaClickListener = onItemAreaClickListener;
    }

    public void setAreas(List<CityAreaVo> areas) {
        this.areas = areas;
    }

    public onItemHistoryClickListener getOnItemHistoryClickListener() {
        return onItemHistoryClickListener;
    }

    public void setOnItemHistoryClickListener(CityPickerAdapter.onItemHistoryClickListener onItemHistoryClickListener) {
        this.onItemHistoryClickListener = onItemHistoryClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public RecyclerView getArea_list() {
        return area_list;
    }

    public void setArea_list(RecyclerView area_list) {
        this.area_list = area_list;
    }

    /**
     * The lists are kept as given, and coordCityVos becomes the history grid's data.
     */
    public CityPickerAdapter(Context mContext, List<CityVoList> openList, List<HistoryCity> coordCityVos) {
        this.openList = openList;
        this.context = mContext;
        this.historyCities = coordCityVos;
        this.layoutInflater = LayoutInflater.from(mContext);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE.ITEM_TYPE_CITY_AREA.ordinal()) {
            return new CityAreaHolder(layoutInflater.inflate(R.layout.item_city_area_list, parent, false));
        }else if(viewType ==ITEM_TYPE.ITEM_TYPE_CITY_HISTORY.ordinal()){
            return new HistoryHolder(layoutInflater.inflate(R.layout.item_city_history_list, parent, false));
        }
        // Any type other than area or history falls through to the plain city layout.
        return new OpenCityHolder(layoutInflater.inflate(R.layout.item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof HistoryHolder) {
            HistoryHolder viewHolder=(HistoryHolder) holder;
            // The nested grid and its adapter are rebuilt on every bind, so the history row shows
            // whatever historyCities holds at that moment.
            viewHolder.history_list.setLayoutManager(new GridLayoutManager(context, 3));
            // The decoration is added only once per RecyclerView, because adding it on each rebind
            // would stack the 10dp spacing.
            if (viewHolder.history_list.getItemDecorationCount() == 0) {
                viewHolder.history_list.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), true));
            }
            HistoryCityAdapter mAdapter = new HistoryCityAdapter(R.layout.item_city_area, historyCities);
            viewHolder.history_list.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the index inside historyCities, not the outer row position.
                    onItemHistoryClickListener.onItemClick(position);
                }
            });
        } else  if (holder instanceof OpenCityHolder) {
            OpenCityHolder viewHolder = (OpenCityHolder) holder;
            // The outer position indexes openList directly, so row 5 shows openList.get(5).
            viewHolder.city_name.setText(openList.get(position).getName());
            viewHolder.city_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Reports the outer adapter position, which is the same index used for
                    // openList.
                    onItemClickListener.onItemClick(position);
                }
            });
        }else if (holder instanceof OpenCityHolder) {
            OpenCityHolder viewHolder=(OpenCityHolder)holder;
            viewHolder.city_name.setText("当前:南通");
        }else if(holder instanceof CityAreaHolder){
            // Uses the area_list field rather than the holder, relying on CityAreaHolder's
            // constructor having stored it when the holder was created.
            area_list.setLayoutManager(new GridLayoutManager(context, 3));
            if (area_list.getItemDecorationCount() == 0) {
                area_list.addItemDecoration(new GridSpacingItemDecoration(3, DensityUtil.dp2px(10), true));
            }
            AreaAdapter mAdapter = new AreaAdapter(R.layout.item_city_area, areas);
            area_list.setAdapter(mAdapter);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Passes the index inside areas.
                    onItemAreaClickListener.onItemAreaClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes from openList alone, so the area and history rows are counted among
        // its entries.
        return openList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // For example, with an openList of size 5, position 0 is the area row, 1 is history, and 2
        // through 4 are city rows.
        if (position == 0) {
            return ITEM_TYPE.ITEM_TYPE_CITY_AREA.ordinal();
        } else if(position==1){
            return ITEM_TYPE.ITEM_TYPE_CITY_HISTORY.ordinal();
        }
        return ITEM_TYPE.ITEM_TYPE_CITY_OPEN.ordinal();
    }

    public enum ITEM_TYPE {
        ITEM_TYPE_CITY_AREA,
        ITEM_TYPE_CITY_HISTORY,
        ITEM_TYPE_CITY_OPEN
    }

    /**
     * Non-static so that its constructor can assign the enclosing adapter's area_list field.
     */
    private class CityAreaHolder extends RecyclerView.ViewHolder {
        public TextView area_name;

        public CityAreaHolder(View view) {
            super(view);
            area_name = view.findViewById(R.id.area_name);
            area_list=view.findViewById(R.id.area_list);
        }
    }

    public static class OpenCityHolder extends RecyclerView.ViewHolder {
        private TextView city_name;

        public OpenCityHolder(View view) {
            super(view);
            city_name = view.findViewById(R.id.city_name);
        }
    }

    public static class HistoryHolder extends RecyclerView.ViewHolder {
        private TextView areaName;
        private RecyclerView history_list;
        public HistoryHolder(View view) {
            super(view);
            areaName = view.findViewById(R.id.area_name);
            history_list=view.findViewById(R.id.history_list);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface onItemHistoryClickListener {
        void onItemClick(int position);
    }

    public interface onItemAreaClickListener {
        void onItemAreaClick(int position);
    }
}
