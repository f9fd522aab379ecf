/*
 * Shows the user info layout and nothing more; it holds no state and wires no views or listeners.
 */
package com.soldenex.bcwpigtradingplatform.content.activity.user;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.soldenex.bcwpigtradingplatform.R;

public class UserInfoActivity extends AppCompatActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
    }
}
