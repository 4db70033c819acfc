/*
 * Runs the first-run sequence and sends the user on to login or signup once both location
 * permissions are granted. onCreate passes six fixed a_3 builder chains to a(...). When a location
 * permission is missing it adds a seventh chain that carries the two permission strings and keeps
 * it in permissionSlide for the page-change listener to compare against. The login and signup
 * buttons start MobileAuthActivity for a result with request codes 19 and 18. onActivityResult
 * then sends a successful signup to MainActivity and a successful login to SplashActivity, and
 * finishes this activity either way.
 */
package ir.miriza.android.maptest.ui.activities;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.view.View;

import com.heinrichreimersoftware.materialintro.b.a_2.a_3;
import com.heinrichreimersoftware.materialintro.b.b_2;

import ir.miriza.android.maptest.models.entities.AccountManager;

import taxi.tap30.passenger.R;

public class MaterialIntroActivity extends com.heinrichreimersoftware.materialintro.a.a_2 {

    @Override
    protected void attachBaseContext(Context newBase) {
        // The incoming context is wrapped by d.a.a.a.b_2.a before the superclass stores it, so
        // this activity runs on the wrapped context rather than on newBase itself.
        super.attachBaseContext(d.a.a.a.b_2.a(newBase));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 18 is the code attemptSignup uses and 19 the one attemptLogin uses. A cancelled result
        // for either, or any other code, goes to the superclass and leaves this activity open.
        if (requestCode == 18 && resultCode == Activity.RESULT_OK) {
            MainActivity.start2(this);
            finish();
        } else if (requestCode == 19 && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(this, SplashActivity.class));
            finish();
        } else
            super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Both coarse and fine location must be granted. If either is missing, authentication is not
     * started: a() runs and a long snackbar asks for the permissions first.
     */
    private void attemptLogin() {
        if (android.support.v4.app.a_2.a((Context) this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && android.support.v4.app.a_2.a((Context) this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            MobileAuthActivity.startForResult(this, 19, "action_login");
        else {

            a();
            Snackbar.make(a, R.string.first_provide_permissions, Snackbar
                    .LENGTH_LONG).show();
        }
    }

    /**
     * Same permission gate as attemptLogin, but it passes request code 18 and action_signup, which
     * MobileAuthActivity turns into the signup form.
     */
    private void attemptSignup() {
        if (android.support.v4.app.a_2.a((Context) this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && android.support.v4.app.a_2.a((Context) this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)
            MobileAuthActivity.startForResult(this, 18, "action_signup");
        else {

            a();
            Snackbar.make(a, R.string.first_provide_permissions, Snackbar
                    .LENGTH_LONG).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        a(false);
        b(false);

        View loginButton = findViewById(R.id.login_btn);
        // Each listener is attached only when its button exists in the inflated layout, so a
        // layout without one of them does not crash here.
        if (loginButton != null)
            loginButton.setOnClickListener(this::onLoginClicked);
        View signupButton = findViewById(R.id.signup_btn);
        if (signupButton != null)
            signupButton.setOnClickListener(this::onSignupClicked);

        // The six chains differ in their string, drawable and colour resources and in the index
        // passed to c, which counts 0 to 5 in call order.
        a(new a_3()
                .d(R.string.title_material_metaphor)
                .e(R.string.description_material_metaphor)
                .f(R.drawable.easy_order)
                .c(0)
                .g(R.drawable.pin)
                .a(R.color.color_custom_fragment_1)
                .b(R.color.color_dark_custom_fragment_1)
                .a(false)
                .a());

        a(new a_3()
                .d(R.string.title_material_price_transparency)
                .e(R.string.description_material_price_transparency)
                .f(R.drawable.easy_order)
                .c(1)
                .g(R.drawable.pp6)
                .a(R.color.color_material_metaphor)
                .b(R.color.color_dark_material_metaphor)
                .a(false)
                .a());

        a(new a_3()
                .d(R.string.title_material_bold)
                .e(R.string.description_material_bold)
                .f(R.drawable.easy_order)
                .c(2)
                .g(R.drawable.pp1)
                .a(R.color.color_material_bold)
                .b(R.color.color_dark_material_bold)
                .a(false)
                .a());

        a(new a_3()
                .d(R.string.title_material_motion)
                .e(R.string.description_material_motion)
                .f(R.drawable.easy_order)
                .c(3)
                .g(R.drawable.pp2)
                .a(R.color.color_material_motion)
                .b(R.color.color_dark_material_motion)
                .a(false)
                .a());

        a(new a_3()
                .d(R.string.title_material_shadow)
                .e(R.string.description_material_shadow)
                .f(R.drawable.easy_order)
                .c(4)
                .g(R.drawable.pp3)
                .a(R.color.color_material_shadow)
                .b(R.color.color_dark_material_shadow)
                .a(false)
                .a());
        a(new a_3()
                .d(R.string.title_material_referral)
                .e(R.string.description_material_referral)
                .f(R.drawable.easy_order)
                .c(5)
                .g(R.drawable.pp5)
                .a(R.color.color_permissions)
                .b(R.color.color_dark_permissions)
                .a(false)
                .a());

        final b_2 permissionSlide;
        // The extra chain is built only when at least one of the two location permissions is
        // missing. That gives a total of six or seven objects, the two totals that the callback
        // below tests d() against.
        if (!(android.support.v4.app.a_2.a((Context) this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED && android.support.v4.app.a_2.a((Context) this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
            //Permission is not granted
            permissionSlide = new a_3()
                    .d(R.string.permission_title)
                    .e(R.string.permission_content)
                    .a(R.color.color_custom_fragment_2)
                    .b(R.color.color_dark_custom_fragment_2)
                    .a(false)
                    .a(new String[]{android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION})
                    .a();
            a(permissionSlide);
        } else {
            // Null keeps the identity check in onPageSelected from matching any non-null result of
            // a(oldPosition).
            permissionSlide = null;
        }

        // openMain is handed over as a method reference; it starts MainActivity without finishing
        // this activity.
        a(this::openMain);
        a(new com.heinrichreimersoftware.materialintro.a.b_2(){

            @Override
            public boolean a(int position) {
                // Returns false only at the last index while logged out: position 5 when d() is 6,
                // and position 6 when d() is 7. Example: d() is 7, position 6, logged out gives
                // true && false = false. Once logged in, both terms are true.
                return !(d() == 6 && position == 5 && !AccountManager.getInstance().isLoggedIn()) && !
                        (d() == 7 && position == 6 && !AccountManager.getInstance().isLoggedIn());
            }

            @Override
            public boolean b(int position) {
                // Every position is accepted here without any condition.
                return true;
            }
        });
        // permissionSlide is final so the lambda can capture it, whether it holds the built object
        // or null.
        a((oldPosition, newPosition) -> onPageSelected(permissionSlide, oldPosition, newPosition));
    }

    private void onLoginClicked(View view) {
        attemptLogin();
    }

    private void onSignupClicked(View view) {
        attemptSignup();
    }

    final void openMain() {
        MainActivity.start2(this);
    }

    /**
     * Compares, by identity, the object at the position being left with the stored permission
     * object. Only on a match does it show the grant-permissions snackbar over the content root.
     */
    final void onPageSelected(b_2 newFragment, int oldPosition, int newPosition) {
        View content = findViewById(android.R.id.content);
        if (a(oldPosition) == newFragment) {
            Snackbar.make(content, R.string.label_grant_permissions, Snackbar.LENGTH_LONG).show();
        }
    }
}
