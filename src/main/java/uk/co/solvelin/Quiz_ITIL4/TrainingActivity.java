/*
 * Shows a fixed training web page in a WebView, with JavaScript enabled.
 */
package uk.co.solvelin.Quiz_ITIL4;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

public class TrainingActivity extends AppCompatActivity {

    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set the layout to activity_training.xml
        setContentView(R.layout.activity_training);

        // Initialize View Objects and load webpage
        mWebView = findViewById(R.id.webView);
        // JavaScript is switched on before loadUrl so the page's scripts can run once it loads.
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.loadUrl("https://www.quiz-training.example/itil4-foundation");
    }

}
