/*
 * Filterable ListView adapter that shows each item's toString() and highlights where the typed
 * text occurs in it. The first filter pass snapshots the current list into mOriginalValues, and
 * every later pass filters that snapshot, case-insensitively, by substring. A pass also stores the
 * matched text in keyWrold, which getView uses to color the matches. publishResults then replaces
 * mObjects with the result.
 */
package com.belvovio.omk.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import com.belvovio.omk.R;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class QueryCityAdapter<T> extends BaseAdapter  implements Filterable {
    private Context context; // 运行上下文
    private List<T> mObjects; // 数据集合
    private LayoutInflater mInflater; // 视图容器
    /**
     * Filled once, on the first filter pass. After that it is the source for every search, even if
     * mObjects is later replaced by filtered results.
     */
    private ArrayList<T> mOriginalValues;
    private final Object mLock = new Object();
    /**
     * Empty means no highlighting. Otherwise it holds the lowercased search text from the last
     * pass that matched at least one item.
     */
    private String keyWrold = "";
    private ArrayList<T> newValues;

    public ArrayList<T> getNewValues() {
        return newValues;
    }

    public void setNewValues(ArrayList<T> newValues) {
        this.newValues = newValues;
    }

    public QueryCityAdapter(Context context, List<T> objects){
        this.context = context;
        mObjects = objects;
        mInflater = (LayoutInflater) context.getSystemService(context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        // A null or empty list yields 0 rows, so getView is never asked for a row.
        if (mObjects == null || mObjects.size() == 0) {
            return 0;
        } else {
            return mObjects.size();
        }
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position,  View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder; // 设置布局
        if(convertView == null){
            view= mInflater.inflate(R.layout.item_query, parent, false);
            holder = new ViewHolder();
            holder.txtv = (TextView) view.findViewById(R.id.name);
            view.setTag(holder);
        }else{
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }
        // The lowercased text is used for matching, so during a search the row shows the item in
        // lowercase.
        String str = mObjects.get(position).toString().toLowerCase();
        if (!keyWrold.equals("")){
            // Pattern.quote makes characters such as "." or "(" in the search text match
            // literally. Every occurrence gets colored; for "jing", the item "Beijing" displays as
            // "beijing" with characters 3–7 colored.
            Pattern pattern = Pattern.compile(Pattern.quote(keyWrold)); // 查询字符串
            Matcher matcher = pattern.matcher(str); // 查询源字符串
            SpannableString spannableString = new SpannableString(str); //将字符串弄成可以插入颜色的字符串
            while (matcher.find()) {              // 查找符合查询条件的字符串
                if (str.contains(matcher.group())) {
                    spannableString.setSpan(new ForegroundColorSpan(0xffec8b44), matcher.start(), matcher.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
            }
            holder.txtv.setText(spannableString);
        }else{
            SpannableString spannableString = new SpannableString(str);
            spannableString.setSpan(new ForegroundColorSpan(Color.BLACK),0,str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // With no search text, the row shows the original toString() with its case intact.
            holder.txtv.setText(mObjects.get(position).toString());
        }
        return view;
    }

    class ViewHolder{
        TextView txtv;
    }

    @Override
    public Filter getFilter() {
        return filter;
    }

    Filter filter = new Filter() {
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // results.values becomes the new backing list. With zero matches the view is told the
            // data is invalid rather than merely changed.
            mObjects = (List<T>) results.values;
            if (results.count > 0) {
                notifyDataSetChanged();
            } else {
                notifyDataSetInvalidated();
            }
        }

        @SuppressLint("DefaultLocale")
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            FilterResults results = new FilterResults();
            // The snapshot is copied under mLock because filtering runs on a worker thread while
            // the list may be read elsewhere.
            if (mOriginalValues == null) {
                synchronized (mLock) {
                    mOriginalValues = new ArrayList<>(mObjects);
                }
            }
            //当搜索内容为空时候，就直接把全部的内容集合存入results中
            if (constraint == null || constraint.length() == 0) {
                ArrayList<T> list;
                synchronized (mLock) {
                    list = new ArrayList<>(mOriginalValues);
                }
                results.values = list;
                results.count = list.size();
                keyWrold = "";
            } else {
                //最终集合
                String prefixString = constraint.toString().toLowerCase();
                ArrayList<T> values;
                synchronized (mLock) {
                    values = new ArrayList<>(mOriginalValues);
                }
                final int count = values.size();
                // newValues is rebuilt on each search and is also exposed through getNewValues.
                newValues = new ArrayList<>();
                for (int i = 0; i < count; i++) {
                    final T value = values.get(i);
                    final String valueText = value.toString().toLowerCase();
                    //判断item中是否包含指定的字符串
                    if (valueText.contains(prefixString)) {
                        newValues.add(value);//满足条件的添加进筛筛选
                        // keyWrold is set only when a match exists. A search with no matches
                        // leaves the highlight text from the previous search.
                        keyWrold = prefixString;
                    }
                }
                results.values = newValues;
                results.count = newValues.size();
            }
            return results;
        }
    };
}
