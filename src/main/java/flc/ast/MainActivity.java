/*
 * The launcher activity puts a CastFragment into the window's content area. It adds the fragment
 * only on a fresh start, because after a recreate the fragment manager restores the existing one.
 */
package flc.ast;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import flc.ast.fragment.CastFragment;

/**
 * The launcher: shows the cast page.
 */
public class MainActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CastFragment()).commit();
        }
    }
}
