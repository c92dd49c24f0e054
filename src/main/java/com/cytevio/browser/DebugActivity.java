package com.cytevio.browser;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Crash screen: SketchApplication schedules it with the stack trace of an uncaught exception in
 * the extra "error".
 */
public class DebugActivity extends AppCompatActivity {
	
	private TextView error;
	
	@Override
	protected void onCreate(Bundle _savedInstanceState) {
		super.onCreate(_savedInstanceState);
		setContentView(R.layout.debug);
		initialize(_savedInstanceState);
		initializeLogic();
	}
	
	private void initialize(Bundle _savedInstanceState) {
		error = findViewById(R.id.error);
	}
	
	private void initializeLogic() {
		error.setText(getIntent().getStringExtra("error"));
	}
}
