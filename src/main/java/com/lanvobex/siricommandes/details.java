package com.lanvobex.siricommandes;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Article screen: shows the article that CatId and ArticleId name, or the layout's own text, the
 * content the reward unlocks, when none matches.
 */
public class details extends AppCompatActivity {
    String CatId = "",ArticleId = "";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details);
        Bundle extras = getIntent().getExtras();
        if(extras != null){
            CatId = extras.getString("CatId");
            ArticleId = extras.getString("ArticleId");
        }
        int article = getResources().getIdentifier("article" + CatId + ArticleId, "string", getPackageName());
        if (article != 0) {
            TextView text = findViewById(R.id.article);
            text.setText(article);
        }
    }
}
