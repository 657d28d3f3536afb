/*
 * Shows the service contact screen, where tapping the phone number opens the dialer. onCreate
 * binds the views and registers the top bar listener, and back simply finishes.
 */
package com.belledor.xyboke.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.belledor.xyboke.R;
import com.belledor.xyboke.view.TopBarView;

public class ServiceCenterActivity extends BaseActivity implements TopBarView.TopBarClickListener {


    @BindView(R.id.topbar)
    public TopBarView topbar;
    @BindView(R.id.service_phone)
    public TextView service_phone;
    @BindView(R.id.service_qq_values)
    public TextView service_qq_values;
    public Unbinder unbinder;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_layout);
        // Must follow setContentView so the bound views exist; topbar is used on the next line.
        unbinder = ButterKnife.bind(this);
        topbar.setClickListener(this);
    }

    @Override
    public void onDestroy() {
        unbinder.unbind();
        super.onDestroy();
    }

    @OnClick({R.id.service_phone,R.id.service_qq_values})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.service_phone:{
                // Builds a tel: URI from the displayed text with surrounding whitespace trimmed;
                // ACTION_DIAL opens the dialer with the number filled in but places no call.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"+service_phone.getText().toString().trim()));
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }break;
        }
    }

    @Override
    public void onBackClick() {
        // Finishing returns no result to the caller.
        finish();
    }

    @Override
    public void onRightClick() {

    }
}
