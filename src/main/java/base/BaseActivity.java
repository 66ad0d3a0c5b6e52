package base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Common base of the home screen.
 */
public class BaseActivity extends AppCompatActivity {
}
