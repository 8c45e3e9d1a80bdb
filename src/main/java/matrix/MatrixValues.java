package matrix;

/**
 * A 3x3 matrix in the row-major order of android.graphics.Matrix values.
 */
public class MatrixValues {

    private final float[] mValues;

    public MatrixValues(float[] values) {
        // The array is copied so that later writes to the caller's array don't change this matrix.
        // values needs at least 9 entries.
        mValues = values.clone();
    }

    public float[] getValues() {
        // A copy is returned so that callers can't change this matrix through the result.
        return mValues.clone();
    }

    /**
     * @return the inverse, from the adjugate over the determinant
     * @throws IllegalStateException when the matrix can't be inverted
     */
    public MatrixValues invert() {
        float[] m = mValues;
        // Cofactors in row-major order: cof[r * 3 + c] belongs to element (r, c).
        float[] cof = {
            m[4] * m[8] - m[5] * m[7], m[5] * m[6] - m[3] * m[8], m[3] * m[7] - m[4] * m[6],
            m[2] * m[7] - m[1] * m[8], m[0] * m[8] - m[2] * m[6], m[1] * m[6] - m[0] * m[7],
            m[1] * m[5] - m[2] * m[4], m[2] * m[3] - m[0] * m[5], m[0] * m[4] - m[1] * m[3]};
        // The determinant comes from expanding along the first row.
        float det = m[0] * cof[0] + m[1] * cof[1] + m[2] * cof[2];
        // Only an exact zero is rejected. A nearly singular matrix still inverts, into very large
        // values.
        if (det == 0) {
            throw new IllegalStateException("singular matrix");
        }
        float[] inverse = new float[9];
        for (int row = 0; row < 3; row++) {
            for (int col = 0; col < 3; col++) {
                // Reading cof transposed gives the adjugate. For example diag(2, 2, 1) has cof
                // diag(2, 2, 4) and det 4, so the inverse is diag(0.5, 0.5, 1).
                inverse[row * 3 + col] = cof[col * 3 + row] / det;
            }
        }
        return new MatrixValues(inverse);
    }
}
