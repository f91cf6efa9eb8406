package c;

import androidx.activity.ComponentActivity;

import stub.Real;

/** Stub: androidx.activity.ComponentActivity. */
@Real("androidx.activity.ComponentActivity")
public class j_2 extends ComponentActivity {
}
