/*
 * Collects a caption text, a font from a list of asset paths each previewed in its own face, and a
 * colour from a grid of swatches. done returns all three as the text, fontPath and color extras
 * with RESULT_OK.
 */
package com.welbevex.woomanshirtphotosuit;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.welbevex.woomanshirtphotosuit.text.FontAdapter;

/**
 * Takes a text, a font and a colour, and returns them to the edit screen.
 */
public class Text_Activity extends Activity {

    EditText textInput;
    /**
     * Stays null unless a font is chosen; the edit screen then keeps its caption typeface.
     */
    String fontPath;
    /**
     * White is what is returned when no swatch is tapped.
     */
    int textColor = Color.WHITE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        textInput = findViewById(R.id.textInput);

        // The paths are relative to the assets folder, as Typeface.createFromAsset expects.
        FontAdapter fontAdapter = new FontAdapter(this, new String[]{"fonts/DejaVuSansMono.ttf", "fonts/DejaVuSerif-Bold.ttf"});
        ListView fontList = findViewById(R.id.fonts);
        fontList.setAdapter(fontAdapter);
        fontList.setOnItemClickListener(new FontClickListener(this, fontAdapter));

        // Each swatch is a simple_list_item_1 row whose text is blanked and whose background is
        // the colour.
        ArrayAdapter<Integer> colourAdapter = new ArrayAdapter<Integer>(this, android.R.layout.simple_list_item_1,
                new Integer[]{Color.WHITE, Color.BLACK, Color.RED, Color.YELLOW, Color.GREEN, Color.BLUE, Color.MAGENTA}) {
            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                TextView view = (TextView) super.getView(position, convertView, parent);
                // Without this, the row would show the colour's int value as text, since
                // ArrayAdapter uses the item's toString.
                view.setText("");
                view.setBackgroundColor(getItem(position));
                return view;
            }
        };
        GridView colourGrid = findViewById(R.id.colours);
        colourGrid.setAdapter(colourAdapter);
        colourGrid.setOnItemClickListener(new TextItemClickListener(this, colourAdapter));
    }

    /**
     * Sets the colour of the text; kind 1, the only one, is the text colour.
     */
    void applySelection(int colour, int kind) {
        // Stored for done, and shown on the input at once as a preview.
        textColor = colour;
        textInput.setTextColor(colour);
    }

    public void done(View view) {
        // These keys match the ones Edit_Photo_Activity.onActivityResult reads.
        setResult(RESULT_OK, new Intent().putExtra("text", textInput.getText().toString()).putExtra("fontPath", fontPath).putExtra("color", textColor));
        finish();
    }
}
