/*
 * Shows the home fragment in the container under a toolbar and builds the options menu from the
 * catalog, one entry per distinct category. Choosing an entry opens the list screen for that
 * category name.
 */
package `in`.lannozo

import android.content.Intent
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import `in`.lannozo.cart.CartHomeFragment
import `in`.lannozo.cart.CartListActivity

/**
 * The launcher: hosts CartHomeFragment; the options menu lists the catalog's categories, and picking
 * one opens CartListActivity with it as "title".
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        setSupportActionBar(findViewById(R.id.toolbar))
        // On recreation the fragment manager restores the fragment already there, so it is added
        // only on a first start.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.container, CartHomeFragment()).commit()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // distinct keeps first-appearance order, so the menu follows the catalog's order of
        // categories.
        CartListActivity.categoryList.map { it.categoryParent }.distinct().forEach { menu.add(it) }
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        startActivity(Intent(this, CartListActivity::class.java).putExtra("title", item.title.toString()))
        return true
    }
}
