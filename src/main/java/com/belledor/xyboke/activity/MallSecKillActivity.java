/*
 * Shows the flash-sale screen: a horizontal strip of sessions and a vertical, paged list of
 * products for the chosen session. onCreate binds the views, sets up both lists and the toolbar,
 * then asks MallHomePresenter for the sessions. onMallHome picks a session, stores its id in
 * parentId and calls reloadProducts, which resets paging and requests the first page. Product
 * pages come back through onMallProduct. Scrolling to the end calls loadNextPage while the last
 * PageBean says more items exist. showError and failed responses step page back, so a retry asks
 * for the same page.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.presenter.MallBuyPresenter;
import app.presenter.MallHomePresenter;
import app.crowd.callback.ConfirmBuyCallback;
import app.crowd.callback.MallHomeCallback;
import app.util.CommonUtils;
import app.util.ToastUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.belledor.xyboke.R;
import com.belledor.xyboke.adapter.MallSeckillProductItemAdapter;
import com.belledor.xyboke.adapter.MallSeckillTitleItemAdapter;
import com.belledor.xyboke.bean.ConfirmBuyGoodsData;
import com.belledor.xyboke.bean.MallGoodsBean;
import com.belledor.xyboke.bean.MallHomeData;
import com.belledor.xyboke.bean.MallHomeMainBean;
import com.belledor.xyboke.bean.MallOrderListBean;
import com.belledor.xyboke.bean.MallProductData;
import com.belledor.xyboke.bean.PageBean;
import com.belledor.xyboke.bean.SeckillData;
import com.belledor.xyboke.bean.SeckillListBean;
import com.belledor.xyboke.bean.requestBean.RequestFilter;
import com.belledor.xyboke.bean.requestBean.SortBean;
import com.belledor.xyboke.view.HorizontalItemDecoration;
import com.belledor.xyboke.view.RecyclerViewDivider;
import com.belledor.xyboke.view.WrapContentLinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

public class MallSecKillActivity extends BaseActivity implements MallHomeCallback, ConfirmBuyCallback {
    @BindView(R.id.title)
    public TextView title;
    @BindView(R.id.topbar)
    public Toolbar topbar;
    @BindView(R.id.titleRecycler)
    public RecyclerView titleRecycler;
    @BindView(R.id.contentRecyclerView)
    public RecyclerView contentRecyclerView;
    @BindView(R.id.view)
    public View view;

    public MallSeckillTitleItemAdapter seckillTitleItemAdapter;

    public MallHomePresenter mallHomePresenter;

    public MallSeckillProductItemAdapter mallSeckillProductItemAdapter;

    /**
     * Paging state shared by the load methods: start is the offset sent to the presenter, limit
     * the page size and page the number of pages requested so far. reloadProducts resets them to
     * 0, 10 and 1.
     */
    public int start = 0;
    public int limit = 10;
    public int page = 1;

    /**
     * Page info from the last onMallProduct with return code 0. It stays null until the first such
     * response, and the load-more listener reads it.
     */
    public PageBean pageBean;

    /**
     * filter carries the selected session id and sortBeans the sort order; both go with every
     * loadProducts call.
     */
    public RequestFilter filter = new RequestFilter();

    public List<SortBean> sortBeans = new ArrayList<>();

    public MallBuyPresenter buyGoodImmediatelyPresenter;

    /**
     * Id of the selected session, set by onMallHome or a title tap and copied into filter before
     * each reload.
     */
    public String parentId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_seckill_layout);
        // Must run before the init methods below, which use the bound fields.
        ButterKnife.bind(this);

        initTitleList();

        initProductList();

        initToolbar();

        // loadMallHome answers through onMallHome, which fills seckillTitleItemAdapter and reloads
        // products, so both adapters are set up first.
        mallHomePresenter = new MallHomePresenter(this, this);
        mallHomePresenter.loadMallHome();
    }

    public final void initProductList() {
        mallSeckillProductItemAdapter = new MallSeckillProductItemAdapter(R.layout.item_mall_home_layout, true);
        contentRecyclerView.setAdapter(mallSeckillProductItemAdapter);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Puts a white divider, sized by the y5 dimension, between product rows.
        contentRecyclerView.addItemDecoration(new RecyclerViewDivider(context,LinearLayoutManager.VERTICAL,(int) context.getResources().getDimension(R.dimen.y5),context.getResources().getColor(R.color.colorWhite)));
        contentRecyclerView.setLayoutManager(linearLayoutManager);

        // A tap on a child view and a tap on the row do the same thing: open ProductDetailActivity
        // with the product id and isCommonGood set to false.
        mallSeckillProductItemAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(context,ProductDetailActivity.class);
                intent.putExtra("goodID",mallSeckillProductItemAdapter.getItem(position).getId());
                intent.putExtra("isCommonGood",false);
                startActivity(intent);
            }
        });

        mallSeckillProductItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent =new Intent(context,ProductDetailActivity.class);
                intent.putExtra("goodID",mallSeckillProductItemAdapter.getItem(position).getId());
                intent.putExtra("isCommonGood",false);
                startActivity(intent);
            }
        });

        mallSeckillProductItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // More pages remain while total exceeds limit times the current page number. With
                // total 25 and limit 10, no 2 gives 25 > 20 and loads the next page, while no 3
                // gives 30 and stops. When the test fails, nothing is requested here.
                if (pageBean.getTotal()>pageBean.getLimit()*pageBean.getNo()){
                    loadNextPage();
                }
            }
        },contentRecyclerView);
    }

    public final void initTitleList() {
        seckillTitleItemAdapter = new MallSeckillTitleItemAdapter();
        titleRecycler.setAdapter(seckillTitleItemAdapter);
        LinearLayoutManager linearLayoutManager = new WrapContentLinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        titleRecycler.addItemDecoration(new HorizontalItemDecoration(10,context));
        titleRecycler.setLayoutManager(linearLayoutManager);

        seckillTitleItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping a session switches parentId and reloads from the first page, clearing
                // the current products.
                parentId = seckillTitleItemAdapter.getItem(position).getId();
                reloadProducts();
            }
        });
    }

    @Override
    public void onMallProduct(MallProductData data) {
        // Only return code 0 fills the list. Any other code shows no message; a running load-more
        // fails and page is stepped back.
        if (data.getReturncode() == 0){
            // Kept for the load-more check and the end test below.
            pageBean = data.getBody().getPage();
            List<MallGoodsBean> productBeans = data.getBody().getList();
            // A non-empty page is appended and the loading footer is closed. An empty or null list
            // ends loading instead.
            if (productBeans != null && productBeans.size() > 0){
                mallSeckillProductItemAdapter.loadMoreComplete();
                mallSeckillProductItemAdapter.addData(productBeans);
            }else {
                mallSeckillProductItemAdapter.loadMoreEnd();
            }

            // Ends load-more once getNumber is at or below getNo, for example number 3 with no 3,
            // even if this page had items.
            if (pageBean.getNumber()<=pageBean.getNo()){
                mallSeckillProductItemAdapter.loadMoreEnd();
            }

            // When the adapter reports no items, the base_empty layout becomes its empty view.
            if (mallSeckillProductItemAdapter.getItemCount()==0){
                View emptyView = LayoutInflater.from(context).inflate(R.layout.base_empty,null);
                mallSeckillProductItemAdapter.setEmptyView(emptyView);
            }
        } else if (mallSeckillProductItemAdapter.isLoading()) {
            page = page - 1;
            mallSeckillProductItemAdapter.loadMoreFail();
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    @Override
    public void onMallHome(MallHomeData data) {
        if (data.getReturncode()==0){
            List<SeckillListBean> seckillListBeans = data.getBody().getList();
            if (seckillListBeans != null && seckillListBeans.size() > 0){
                seckillTitleItemAdapter.setNewData(seckillListBeans);
                // Prefer the activating session, otherwise fall back to the first one
                boolean isEmpty =true;
                // If several sessions are ACTIVATING, the last one wins, because the loop does not
                // stop at the first.
                for (SeckillListBean seckillListBean : seckillListBeans) {
                    if (seckillListBean.getStatus().equals("ACTIVATING")){
                        parentId = seckillListBean.getId();
                        isEmpty = false;
                    }
                }
                // With no active session, the first session in the list is used.
                if (isEmpty){
                    parentId = seckillListBeans.get(0).getId();
                }
                reloadProducts();
            }
        }else{
            // A non-zero code shows the server message and leaves the lists unchanged.
            ToastUtils.showToast(context,data.getMessage());
        }
    }

    public final void loadNextPage() {
        // The offset uses page before it is stepped. With page 1 and limit 10, start becomes 10
        // and page becomes 2. A failure then steps page back to 1, so the retry sends start 10
        // again.
        start = page*limit;
        page = page + 1;
        mallHomePresenter.loadProducts(start,limit,filter,sortBeans);
    }

    public final void reloadProducts(){
        if (mallSeckillProductItemAdapter != null){
            // Clears the shown products. The null check covers calls made before initProductList
            // has run.
            mallSeckillProductItemAdapter.setNewData(null);
        }
        start = 0;
        limit = 10;
        page = 1;

        // Scopes the request to the selected session.
        filter.setId(parentId);

        // Asks for price in ascending order; the new SortBean is appended to sortBeans, which goes
        // with the request.
        SortBean sortBean = new SortBean();
        sortBean.setOrder("asc");
        sortBean.setField("price");

        sortBeans.add(sortBean);

        mallHomePresenter.loadProducts(start,limit,filter,sortBeans);
    }

    @Override
    public void showError(String msg) {
        ToastUtils.showToast(context,msg);
        // The message is toasted in every case, but only a running load-more is rolled back.
        if (mallSeckillProductItemAdapter.isLoading()){
            page = page - 1;
            mallSeckillProductItemAdapter.loadMoreFail();
        }
    }

    @Override
    public void onMallHomeMain(MallHomeMainBean data) {

    }

    @Override
    public void onSeckillList(SeckillData data) {

    }

    @Override
    public void onSeckill(SeckillData data) {

    }

    public final void initToolbar() {
        // Sets the placeholder view's height to the status bar height.
        int statusBarHeight = CommonUtils.getStatusBarHeight(this);
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.height = statusBarHeight;
        view.setLayoutParams(params);
        // Installs topbar as the action bar, with an up arrow and no default title. The back icon
        // finishes the activity, and the title text view gets a fixed label.
        setSupportActionBar(topbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        getSupportActionBar().setDisplayShowTitleEnabled(false);
        topbar.setNavigationIcon(R.mipmap.back);
        topbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        title.setText("限时抢购");
    }

    @Override
    public void onConfirmBuyGoods(ConfirmBuyGoodsData data) {
        // A non-zero code only toasts the message. On success, the first order in the list opens
        // MallOrderPayActivity with the address, total amount and serial number from the body. An
        // empty or null list opens nothing.
        if (data.getReturncode()!=0){
            ToastUtils.showToast(context,data.getMessage());
        }else{
            List<MallOrderListBean> mallOrderListBeans = data.getBody().getList();
            if (mallOrderListBeans != null && mallOrderListBeans.size() > 0){
                MallOrderListBean bean = mallOrderListBeans.get(0);
                Intent intent = new Intent(context,MallOrderPayActivity.class);
                intent.putExtra("address",data.getBody().getAddress());
                intent.putExtra("mallOrderListBean",bean);
                intent.putExtra("totalAmount",data.getBody().getTotalAmount());
                intent.putExtra("serialNumber",data.getBody().getSerialNumber());
                startActivity(intent);
            }
        }
    }
}
