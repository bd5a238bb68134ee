/*
 * Picks a quantity: the minus and plus buttons step the value in the text field by one, and an
 * optional limit from the "quantityLimit" extra caps it, with -1 meaning no limit. Accept parses
 * the field and turns negatives into zero. If the value fits the limit, it returns the value under
 * "SelectedNumber" and closes; otherwise it shows a toast, puts the limit in the field and stays
 * open.
 */
package com.welsabex.gestselmobile;

import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.math.BigDecimal;

public class welsabex_number_picker extends AppCompatActivity {

    private BigDecimal count = BigDecimal.ZERO;
    private Button cmdCantMinus;
    private Button cmdCantPlus;
    private Button cmdAccept;
    private EditText txtCantitateDorita;
    /**
     * The value -1 means no limit; it stays -1 when the activity gets no extras.
     */
    private BigDecimal countLimit  = new BigDecimal(-1);
    /**
     * When true, the field also accepts decimal points and a sign.
     */
    boolean numereFractionare = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welsabex_number_picker);

        cmdCantMinus = (Button)findViewById(R.id.cmdCantMinus);
        cmdCantPlus = (Button)findViewById(R.id.cmdCantPlus);
        cmdAccept = (Button)findViewById(R.id.cmdAccept);
        txtCantitateDorita = (EditText)findViewById(R.id.txtCantitateDorita);
        txtCantitateDorita.setText("0");




        Bundle b = getIntent().getExtras();
        if (b != null){
            countLimit = Biblio.tryCastBigDecimal(b.getString("quantityLimit"));
            if(b.containsKey("numereFractionare"))
                numereFractionare = b.getBoolean("numereFractionare");
        }

        cmdCantMinus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                // Re-reads the field on each click so that typed edits count, with zero as the
                // fallback for unparsable text. Only a positive value is decreased: 3 becomes 2,
                // while 0 stays 0.
                count = Biblio.nvl(Biblio.tryCastBigDecimal(txtCantitateDorita.getText().toString()), BigDecimal.ZERO);
                if (count.compareTo(BigDecimal.ZERO) > 0) {
                    count = count.subtract(BigDecimal.ONE);
                    refreshQuantity();
                }
            }
        });

        cmdCantPlus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                count = Biblio.nvl(Biblio.tryCastBigDecimal(txtCantitateDorita.getText().toString()), BigDecimal.ZERO);
                // Plus has no check of its own; refreshQuantity applies the cap, so with a limit
                // of 5 a field of 5 stays 5.
                count = count.add(BigDecimal.ONE);
                refreshQuantity();
            }
        });

        cmdAccept.setOnClickListener(new View.OnClickListener() {
            public void onClick(View vw) {
                //salvam numarul selectat si parasim dialogul
                    cmdAccept();
            }
        });
        // Without this flag, the field keeps the input type set in the layout.
        if (numereFractionare)
            txtCantitateDorita.setInputType(InputType.TYPE_NUMBER_FLAG_DECIMAL | InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        switch (item.getItemId())
        {
            case android.R.id.home:
                finish();
                break;
            default:
                break;
        }
        return (super.onOptionsItemSelected(item));
    }

    /**
     * Writes count to the field. When a limit is set and count exceeds it, count is first lowered
     * to the limit.
     */
    private void refreshQuantity(){
        // verificam de cantitatea maxima
        if (countLimit.compareTo(new BigDecimal(-1)) != 0) {
            if (count.compareTo(countLimit) > 0) {
                count = countLimit;
                txtCantitateDorita.setText(count.toString());
            } else
                txtCantitateDorita.setText(count.toString());
        }else
            txtCantitateDorita.setText(count.toString());

    }


    /**
     * The selected number is sent back as a BigDecimal extra, together with the RESULT_CANCELED
     * result code.
     */
    private void cmdAccept(){
        // pasam numarul selectat activitatii apelante
        Intent intent = new Intent();
        count = Biblio.nvl(Biblio.tryCastBigDecimal(txtCantitateDorita.getText().toString()), BigDecimal.ZERO);
        if (count.compareTo(BigDecimal.ZERO) < 0)
                count = BigDecimal.ZERO;
        // -1 inseamna fara limita
        if (countLimit.compareTo(new BigDecimal(-1)) != 0 && count.compareTo(countLimit) > 0) {
            Toast.makeText(getApplicationContext(),"Numarul introdus este prea mare!",Toast.LENGTH_SHORT).show();
            count = countLimit;
            refreshQuantity();
        }
        else {
            intent.putExtra("SelectedNumber", count);
            setResult(RESULT_CANCELED, intent);
            finish();
        }
    }


}
