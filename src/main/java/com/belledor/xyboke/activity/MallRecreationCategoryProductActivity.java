/*
 * Lists the stores of one category, passed in as the parentId extra, in a vertical list with
 * infinite scroll and an optional keyword search. onCreate binds the views, reads the extras,
 * sizes a spacer to the status bar, sets up the search box and the list, and then requests the
 * first page. Requests go through StoreListPresenter, which reports back through showStoreList or
 * showError. The paging fields start, limit and page, together with the last PageBean received,
 * decide what the next request asks for and when loading more stops. Pressing Enter with a keyword
 * restarts from the first page with that keyword in the filter.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.presenter.CategoryPresenter;
import app.presenter.ProductCategoryPresenter;
import app.presenter.SearchPresenter;
import app.presenter.StoreListPresenter;
import app.crowd.callback.StoreListView;
import app.util.CommonUtils;
import app.util.Constants;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallCateringItemViewAdapter;
import com.belledor.xyboke.adapter.MallProductBigViewAdapter;
import com.belledor.xyboke.adapter.MallProductCategoryItemAdapter;
import com.belledor.xyboke.bean.CategoryBean;
import com.belledor.xyboke.bean.MallStoreBean;
import com.belledor.xyboke.bean.MallStoreListData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.RecyclerViewDivider;

import java.util.ArrayList;
import java.util.List;

public class MallRecreationCategoryProductActivity extends BaseActivity implements StoreListView {


    @BindView(R.id.backImage)
    public ImageView backImage;
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.searchImage)
    public ImageView searchImage;
    @BindView(R.id.iv_search_witch)
    public ImageView ivSearchWitch;
    @BindView(R.id.searchView)
    public EditText mSearchView;
    @BindView(R.id.iv_delete)
    public ImageView ivDelete;
    @BindView(R.id.searchLayout)
    public LinearLayout searchLayout;
    @BindView(R.id.topbar)
    public RelativeLayout topbar;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentContainer;
    @BindView(R.id.view)
    public View view;
    public CategoryPresenter productCategoryListManagerPresenter;
    public ProductCategoryPresenter productCategoryListFromSearchManagerPresenter;

    public MallProductCategoryItemAdapter mallProductCategoryItemAdapter;
    public MallProductBigViewAdapter mallProductBigViewAdapter;
    public MallCateringItemViewAdapter mallCateringItemViewAdapter;
    /**
     * Paging info from the server; it stays null until showStoreList has handled a successful
     * response.
     */
    public PageBean pageBean;
    public StoreListPresenter storeListPresenter;
    /**
     * Row offset of the next request, computed as page times limit before page is advanced.
     */
    public int start = 0;
    public int limit = 10;
    /**
     * One-based number of the last requested page; each first-page load resets it to 1.
     */
    public int page = 1;
    public String parentId;
    public String titleString;
    public RequestFilter filter = new RequestFilter();
    public List<SortBean> sortBeans = new ArrayList<>();
    public SearchPresenter searchPresenter;
    public CharSequence edText = "";
    /**
     * Static, so the last submitted keyword is shared by every instance of this activity.
     */
    public static String searchKeyword = "";
    public CategoryBean categoryBean;
    /**
     * The single sort entry sent with every request; this class never sets any of its fields.
     */
    public SortBean sortBean = new SortBean();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recreation_category_layout);
        ButterKnife.bind(this);
        storeListPresenter = new StoreListPresenter(this, this);
        parentId = getIntent().getStringExtra("parentId");
        titleString = getIntent().getStringExtra("title");
        title.setText(titleString);
        int statusBarHeight = CommonUtils.getStatusBarHeight(
                this);
        // 动态的设置隐藏布局的高度
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Sizes the spacer view to the status bar height in pixels.
        params.height = statusBarHeight;
        view.setLayoutParams(params);
        initSearchEditor();
        initRecyclerView();
        loadFirstPage();
    }


    public final void initSearchEditor() {
        //搜索view监听
        mSearchView.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
                // Only Enter key events are handled here. Any other action, including an IME
                // action that arrives with no key event, returns false so that default handling
                // goes ahead.
                if (event == null || KeyEvent.KEYCODE_ENTER != event.getKeyCode()) {
                    return false;
                }
                // The Enter key-down is consumed without searching, so each press searches once,
                // on key-up.
                if (event.getAction() != KeyEvent.ACTION_UP) {
                    return true;
                } else {
                    //查询数据
                    searchKeyword = mSearchView.getText().toString();
                    // An empty entry starts no reload and leaves any earlier keyword in the
                    // filter, but the keyboard is still hidden.
                    if (!TextUtils.isEmpty(searchKeyword)) {
                        filter.setKeyword(searchKeyword);
                        loadFirstPage();
                    }
                    //关闭键盘
                    CommonUtils.hideSoftInput(context, mSearchView);
                    return true;
                }
            }
        });
    }

    public final void initRecyclerView() {
        mallCateringItemViewAdapter = new MallCateringItemViewAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        contentContainer.setLayoutManager(layoutManager);
        // Dividers are white, with their thickness taken from the y2 dimension.
        RecyclerViewDivider recyclerViewDivider = new RecyclerViewDivider(context, 0, (int) context.getResources().getDimension(R.dimen.y2), context.getResources().getColor(R.color.colorWhite));
        contentContainer.addItemDecoration(recyclerViewDivider);
        contentContainer.setAdapter(mallCateringItemViewAdapter);

        mallCateringItemViewAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(context, ShopDiscountCouponDetailActivity.class);
                // Passes the clicked store to the detail screen under the storeBean key.
                intent.putExtra("storeBean", mallCateringItemViewAdapter.getItem(position));
                startActivity(intent);
            }
        });

        mallCateringItemViewAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // More rows load only while the total is greater than the rows already covered.
                // For example, with total 25, limit 10 and page no 2, 25 > 20, so page 3 is
                // requested; with a total of 20, loading stops.
                if (pageBean.getTotal() > pageBean.getLimit() * pageBean.getNo()) {
                    loadNextPage();
                }
            }
        }, contentContainer);

        mallCateringItemViewAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    // Both icons only show the same notice toast.
                    case R.id.expressImage:
                        ToastUtils.showToast(context, "正在升级中");
                        break;
                    case R.id.flagImage:
                        ToastUtils.showToast(context, "正在升级中");
                        break;
                    default:
                        break;
                }
            }
        });
    }


    public final void loadFirstPage() {
        // Without a category, no request is made and the list keeps its current rows.
        if (TextUtils.isEmpty(parentId)) {
            ToastUtils.showToast(context, "分类属性为空");
            return;
        }

        if (mallCateringItemViewAdapter != null) {
            // The rows are cleared first because showStoreList appends each page with addData.
            mallCateringItemViewAdapter.setNewData(null);
        }
        // The sort list is rebuilt rather than appended to, so repeated first-page loads still
        // send exactly one sort entry.
        sortBeans.clear();
        filter.setCategoryId(parentId);
        filter.setLatitude(Constants.latitude);
        filter.setLongitude(Constants.longitude);
        start = 0;
        limit = 10;
        page = 1;
        sortBeans.add(sortBean);
        storeListPresenter.fetchStoreList(uid, token, start, limit, filter, sortBeans);
    }

    public final void loadNextPage() {
        // The offset uses the page number before it is incremented. After page 1, start becomes 10
        // and page becomes 2; after page 2, start becomes 20 and page becomes 3.
        start = page * limit;
        page += 1;
        storeListPresenter.fetchStoreList(uid, token, start, limit, filter, sortBeans);
    }

    /**
     * Failures leave the rows unchanged; a failed next page can be tried again.
     */
    @Override
    public void showError(String error) {
        ToastUtils.showToast(context, error);
        // Only a failed load-more rolls page back, so a retry computes the same offset again. For
        // example, if page 3 fails, page returns to 2 and the retry again asks from offset 20.
        if (mallCateringItemViewAdapter.isLoading()) {
            page -= 1;
            mallCateringItemViewAdapter.loadMoreFail();
        }
    }

    @Override
    public void showStoreList(MallStoreListData mallStoreListData) {
        // A nonzero return code counts as failure: only its message is shown, and page is not
        // rolled back as it is in showError.
        if (mallStoreListData.getReturncode() != 0) {
            ToastUtils.showToast(context, mallStoreListData.getMessage());
        } else {
            List<MallStoreBean> mallStoreList = mallStoreListData.getBody().getList();
            pageBean = mallStoreListData.getBody().getPage();
            if (mallStoreList != null && mallStoreList.size() > 0) {
                // A non-empty page ends the loading indicator and is appended to the rows already
                // shown.
                mallCateringItemViewAdapter.loadMoreComplete();
                mallCateringItemViewAdapter.addData(mallStoreList);
            } else {
                mallCateringItemViewAdapter.loadMoreEnd();
            }
            // Loading more also stops once getNumber is not above the current page number, even if
            // this page had rows.
            if (pageBean.getNumber() <= pageBean.getNo()) {
                mallCateringItemViewAdapter.loadMoreEnd();
            }
            // When nothing at all has been loaded, the base_empty layout is shown in place of the
            // list.
            if (mallCateringItemViewAdapter.getItemCount() == 0) {
                View noData = LayoutInflater.from(context).inflate(R.layout.base_empty, null);
                mallCateringItemViewAdapter.setEmptyView(noData);
            }
        }
    }

    @OnClick({R.id.backImage, R.id.searchImage, R.id.iv_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.backImage:
                finish();
                break;
            case R.id.searchImage:
                // Swaps the search icon for the search bar; nothing in this class switches them
                // back.
                searchImage.setVisibility(View.GONE);
                searchLayout.setVisibility(View.VISIBLE);
                break;
            case R.id.iv_delete:
                // Only the text is cleared; the filter keyword and the loaded rows stay as they
                // are until the next search.
                edText = "";
                mSearchView.setText(edText);
                break;
            default:
                break;
        }
    }
}
