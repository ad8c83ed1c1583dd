/*
 * Lays out a menu pane and a content pane, then fills them with a MenuFragment and the fragment
 * that menu names first. The action bar's home button toggles the menu's visibility, and closeMenu
 * lets other code hide it.
 */
package com.zenrevel.e180.accordsalud.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.MenuItem;
import android.view.View;

import com.zenrevel.e180.accordsalud.R;
import com.zenrevel.e180.accordsalud.ui.fragment.MenuFragment;

/** The side menu over the content; the action bar's home button opens and closes the menu. */
public class MainActivity extends FragmentActivity {

    /**
     * The menu container, looked up once in onCreate; onOptionsItemSelected and closeMenu rely on
     * onCreate having run.
     */
    private View menu;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        menu = findViewById(R.id.main_menu);
        getActionBar().setDisplayHomeAsUpEnabled(true);
        // Fresh start only; after recreation the fragment manager restores both panes itself.
        if (savedInstanceState == null) {
            MenuFragment menuFragment = new MenuFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.main_menu, menuFragment)
                    .add(R.id.main_content, menuFragment.getFirstFragment())
                    .commit();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Uses GONE rather than INVISIBLE, so the hidden menu takes no layout space.
            menu.setVisibility(menu.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void closeMenu() {
        menu.setVisibility(View.GONE);
    }
}
