/*
 * Runs a fixed network of bitwise AND, OR, XOR and AND-NOT steps over the registers of a
 * CipherState and changes them in place. The object comes in once through the constructor and
 * stays in a final field, so every call to apply works on the same register set and the effects of
 * successive calls build on each other. Each step reads registers that earlier steps may have just
 * rewritten, so moving any statement past another that touches the same register changes the
 * result. Every operator works bit by bit, so each bit position of the registers evolves on its
 * own, independent of its neighbours.
 */
package unnamed;

/**
 * Keeps no data of its own apart from the CipherState reference. All of the work is done by apply
 * on that object's registers, so two instances built on the same CipherState act on one shared
 * register set.
 */
final class StateTransform implements BlockRound
{
    /**
     * Register set that apply reads and overwrites. The reference is final but the object behind
     * it changes on every call, so any other holder of the same CipherState sees the new register
     * values once apply returns.
     */
    final CipherState state;

    /**
     * Stores the caller's object itself, not a copy, so this instance and the caller share one
     * register set from here on.
     */
    private StateTransform(CipherState state)
    {
        this.state = state;
    }

    // The byte argument is unused; it only gives callers outside this class a visible constructor.
    StateTransform(CipherState state, byte unused)
    {
        // Delegates so that both construction paths set the field the same way.
        this(state);
    }

    // One bitsliced step over the shared state registers; the buffers themselves are not touched here.
    @Override
    public final void apply(byte[] in, byte[] out)
    {
        // Combines two registers with XOR and then masks the result against reg_ci with AND-NOT.
        // Example in the low four bits: reg_aD=1100 and reg_aF=1010 give 0110. With reg_ci=1111,
        // the next step keeps reg_ci wherever that result is 0, giving 1001.
        state.reg_aF = state.reg_aD ^ state.reg_aF;
        
        {
            // Operand order matters for AND-NOT: reg_ci & ~reg_aF keeps bits of reg_ci, while
            // reg_aF & ~reg_ci would keep bits of reg_aF. Swapping the two operands silently
            // changes every register derived from reg_aF below.
            state.reg_aF = state.reg_ci & ~state.reg_aF;
        }
        
        // reg_bK is read here for the last time before it is reused as scratch a few steps later.
        // Any reordering that moves its reassignment above this line feeds a different value into
        // reg_aF and so into reg_F.
        state.reg_aF = state.reg_bK ^ state.reg_aF;
        // Folds the mixed value into reg_F. The block that follows keys on this new reg_F together
        // with reg_al, reg_p and reg_N, so this XOR has to happen before any of those reads.
        state.reg_F = state.reg_aF ^ state.reg_F;
        {
            state.reg_aF = state.reg_p | state.reg_F;
        }
        // From here reg_bK holds reg_al OR reg_F. Its earlier content is no longer needed, because
        // it was consumed by the XOR into reg_aF above.
        state.reg_bK = state.reg_al | state.reg_F;
        {
            // reg_aD is reused. It fed the first XOR of the method and now carries reg_F AND
            // reg_al, which reg_s masks further with reg_N.
            state.reg_aD = state.reg_F & state.reg_al;
        }
        {
            state.reg_s = state.reg_N & state.reg_aD;
        }
        // reg_bZ marks the bits where reg_al and reg_F differ, and the following lines derive
        // reg_bX, reg_W, reg_ce and reg_aR from it and reg_N. Example: reg_al=0011 and reg_F=0101
        // give reg_bZ=0110. With reg_N=1100, reg_N & ~reg_bZ is 1000.
        state.reg_bZ = state.reg_al ^ state.reg_F;
        {
            state.reg_bX = state.reg_N & ~state.reg_bZ;
        }
        state.reg_bX = state.reg_bK ^ state.reg_bX;
        {
            state.reg_W = state.reg_N & state.reg_bZ;
        }
        // x ^ (reg_N & x) equals x & ~reg_N bit by bit. With reg_bZ=0110 and reg_N=1100, reg_N &
        // reg_bZ is 0100, and the XOR leaves 0010, which is the same as 0110 & 0011.
        state.reg_W = state.reg_bZ ^ state.reg_W;
        {
            state.reg_ce = state.reg_N & ~state.reg_bZ;
        }
        {
            state.reg_aR = state.reg_bZ ^ state.reg_N;
        }
        {
            state.reg_ag = state.reg_N & ~state.reg_F;
        }
        {
            state.reg_cw = state.reg_N & state.reg_F;
        }
        // Reads the reg_bK value set to reg_al OR reg_F further up. The very next step overwrites
        // reg_bK, so this line must stay ahead of it, or reg_cw would pick up the new value.
        state.reg_cw = state.reg_bK ^ state.reg_cw;
        {
            state.reg_bK = state.reg_N & state.reg_F;
        }
        // reg_bK now equals (reg_N & reg_F) XOR (reg_F & reg_al). This new value is what the AND
        // with reg_ad uses once reg_ad has been refreshed much further down.
        state.reg_bK = state.reg_aD ^ state.reg_bK;
        {
            // reg_aD is overwritten again, now with reg_F AND reg_p. This is the value that the
            // AND-NOT with the refreshed reg_h consumes later.
            state.reg_aD = state.reg_F & state.reg_p;
        }
        {
            // reg_cx keeps the bits of reg_al outside reg_F. reg_cy, reg_cz and reg_cA are then
            // built from it and reg_N before reg_cx itself is reassigned.
            state.reg_cx = state.reg_al & ~state.reg_F;
        }
        {
            state.reg_cy = state.reg_N & ~state.reg_cx;
        }
        {
            // (reg_al & ~reg_F) | reg_F reduces to reg_al | reg_F. Example: reg_al=0011 and
            // reg_F=0101 give reg_cx=0010 and reg_cz=0111.
            state.reg_cz = state.reg_cx | state.reg_F;
        }
        {
            state.reg_cA = state.reg_N & state.reg_cz;
        }
        state.reg_cA = state.reg_cx ^ state.reg_cA;
        // Accumulates reg_cz into reg_bR before reg_cz is reused as scratch on the next line.
        // reg_bR is read again inside the reg_ad block with this value.
        state.reg_bR = state.reg_cz ^ state.reg_bR;
        {
            state.reg_cz = state.reg_N & state.reg_cz;
        }
        state.reg_cz = state.reg_bZ ^ state.reg_cz;
        {
            // reg_cx becomes reg_N & ~reg_cx, so it no longer holds reg_al & ~reg_F. Its next
            // read, in the OR with reg_ad, sees this masked form.
            state.reg_cx = state.reg_N & ~state.reg_cx;
        }
        {
            state.reg_bZ = state.reg_N & state.reg_F;
        }
        state.reg_bZ = state.reg_al ^ state.reg_bZ;
        {
            state.reg_cB = state.reg_N & ~state.reg_F;
        }
        {
            // reg_cC keeps reg_F outside reg_al, and reg_cD = reg_F & ~reg_cC then reduces to
            // reg_F & reg_al. Example: reg_F=0101 and reg_al=0011 give reg_cC=0100 and
            // reg_cD=0001.
            state.reg_cC = state.reg_F & ~state.reg_al;
        }
        {
            state.reg_cD = state.reg_F & ~state.reg_cC;
        }
        state.reg_cy = state.reg_cD ^ state.reg_cy;
        // reg_aH absorbs reg_cD while it still equals reg_F & reg_al. The following lines rewrite
        // reg_cD, so this fold has to come first.
        state.reg_aH = state.reg_cD ^ state.reg_aH;
        {
            state.reg_cD = state.reg_N & ~state.reg_cC;
        }
        state.reg_cD = state.reg_cC ^ state.reg_cD;
        state.reg_cB = state.reg_cC ^ state.reg_cB;
        {
            state.reg_cE = state.reg_N & ~state.reg_cC;
        }
        state.reg_cE = state.reg_F ^ state.reg_cE;
        {
            // reg_cF is set from reg_cC and reg_N here. Later, inside the reg_ad block, it is
            // reshaped by reg_ad, reg_i, reg_V and reg_aL before being mixed with reg_ae.
            state.reg_cF = state.reg_cC ^ state.reg_N;
        }
        // Starts a separate strand: the incoming reg_y is folded into reg_bP, which drives reg_cG.
        // reg_cG is then XORed into reg_bd and on into reg_L. reg_y itself is reassigned much
        // later, so this read uses its value from before the call.
        state.reg_bP = state.reg_y ^ state.reg_bP;
        {
            state.reg_cG = state.reg_bP & state.reg_bT;
        }
        state.reg_cG = state.reg_ak ^ state.reg_cG;
        {
            state.reg_cG = state.reg_O & ~state.reg_cG;
        }
        state.reg_cG = state.reg_co ^ state.reg_cG;
        state.reg_bd = state.reg_cG ^ state.reg_bd;
        // reg_L is updated through reg_bd. It is then read when reg_h is split into its
        // combinations with reg_L, and again in the reg_aj and reg_D blocks.
        state.reg_L = state.reg_bd ^ state.reg_L;
        state.reg_bq = state.reg_bP ^ state.reg_bq;
        {
            state.reg_bq = state.reg_O & ~state.reg_bq;
        }
        // reg_bq picks up reg_az only after the reg_O mask, and is then cleared wherever reg_G is
        // set. The reg_G read here uses its old value, because reg_G is refreshed far below.
        state.reg_bq = state.reg_az ^ state.reg_bq;
        {
            state.reg_bq = state.reg_bq & ~state.reg_G;
        }
        state.reg_z = state.reg_bP ^ state.reg_z;
        state.reg_aZ = state.reg_z ^ state.reg_aZ;
        state.reg_bq = state.reg_aZ ^ state.reg_bq;
        // reg_aL receives the strand built from reg_bP, reg_z and reg_aZ. It acts as an AND or
        // AND-NOT mask in many later steps, starting with the reg_t update after reg_j.
        state.reg_aL = state.reg_bq ^ state.reg_aL;
        {
            // Clears the reg_a bits set in reg_bz, using reg_bz from before this call. reg_bz is
            // only updated further down, when reg_af is folded into it. This reg_a also feeds
            // reg_t and, much later, reg_at.
            state.reg_a = state.reg_a & ~state.reg_bz;
        }
        state.reg_cn = state.reg_a ^ state.reg_cn;
        state.reg_bf = state.reg_cn ^ state.reg_bf;
        {
            state.reg_bf = state.reg_ax & ~state.reg_bf;
        }
        state.reg_bf = state.reg_q ^ state.reg_bf;
        // reg_Q changes here and again near the end of apply. Each read between the two updates,
        // including the long run of masks below, sees this first new value.
        state.reg_Q = state.reg_bf ^ state.reg_Q;
        // reg_bf held a partial value that has now been consumed by reg_Q. From here it is reused
        // for reg_bW XOR the new reg_Q.
        state.reg_bf = state.reg_bW ^ state.reg_Q;
        {
            // Each of the following registers (reg_aC, reg_bL, reg_bV, reg_n, reg_bO, reg_aA,
            // reg_B, reg_cj, reg_aa, reg_aB, reg_bg, reg_ck, reg_bM, reg_av) is first masked by
            // reg_Q or its complement, then mixed with another register, and in most cases masked
            // again by reg_A. Moving reg_Q's update after any of them would change all of their
            // results.
            state.reg_aC = state.reg_Q & ~state.reg_aC;
        }
        {
            state.reg_bL = state.reg_Q & state.reg_bL;
        }
        state.reg_bL = state.reg_bV ^ state.reg_bL;
        {
            state.reg_bL = state.reg_A & ~state.reg_bL;
        }
        {
            state.reg_bV = state.reg_Q & ~state.reg_I;
        }
        state.reg_bV = state.reg_n ^ state.reg_bV;
        {
            state.reg_bV = state.reg_A & state.reg_bV;
        }
        {
            state.reg_n = state.reg_Q & state.reg_Y;
        }
        state.reg_n = state.reg_ah ^ state.reg_n;
        {
            state.reg_bO = state.reg_Q & state.reg_bO;
        }
        {
            state.reg_bO = state.reg_A & state.reg_bO;
        }
        state.reg_bO = state.reg_aC ^ state.reg_bO;
        // OR with reg_bu forces a one in every bit where reg_bu is set, whatever reg_bO held
        // there. reg_bu is refreshed only later, so this uses its old value.
        state.reg_bO = state.reg_bu | state.reg_bO;
        {
            state.reg_aA = state.reg_Q & state.reg_aA;
        }
        state.reg_aA = state.reg_bI ^ state.reg_aA;
        {
            state.reg_B = state.reg_Q & state.reg_B;
        }
        {
            state.reg_B = state.reg_A & ~state.reg_B;
        }
        {
            state.reg_cj = state.reg_Q & ~state.reg_cj;
        }
        state.reg_cj = state.reg_bW ^ state.reg_cj;
        {
            state.reg_cj = state.reg_A & ~state.reg_cj;
        }
        state.reg_cj = state.reg_aA ^ state.reg_cj;
        state.reg_cj = state.reg_bu | state.reg_cj;
        {
            state.reg_aa = state.reg_Q & ~state.reg_aa;
        }
        state.reg_aa = state.reg_bH ^ state.reg_aa;
        state.reg_bL = state.reg_aa ^ state.reg_bL;
        state.reg_cj = state.reg_bL ^ state.reg_cj;
        // reg_h is refreshed from the reg_cj chain, and the next lines split it against reg_L.
        // Example with reg_h=1100 and reg_L=1010: reg_h & ~reg_L=0100, reg_L | reg_h=1110, that
        // value & ~reg_L=0100, reg_h & reg_L=1000, reg_L & ~reg_h=0010.
        state.reg_h = state.reg_cj ^ state.reg_h;
        {
            // reg_aD still holds reg_F & reg_p from the first block. The AND-NOT against it here
            // must therefore run after reg_h changes and before reg_aD is reassigned.
            state.reg_aD = state.reg_h & ~state.reg_aD;
        }
        {
            state.reg_cj = state.reg_h & ~state.reg_L;
        }
        {
            state.reg_bL = state.reg_L | state.reg_h;
        }
        {
            state.reg_aa = state.reg_bL & ~state.reg_L;
        }
        {
            state.reg_bH = state.reg_h & state.reg_L;
        }
        {
            state.reg_aA = state.reg_L & ~state.reg_h;
        }
        {
            state.reg_aB = state.reg_Q & state.reg_aB;
        }
        state.reg_aB = state.reg_bc ^ state.reg_aB;
        state.reg_bV = state.reg_aB ^ state.reg_bV;
        state.reg_bV = state.reg_bu | state.reg_bV;
        {
            state.reg_bg = state.reg_Q & ~state.reg_bg;
        }
        state.reg_bg = state.reg_bm ^ state.reg_bg;
        {
            state.reg_bg = state.reg_A & state.reg_bg;
        }
        state.reg_bg = state.reg_n ^ state.reg_bg;
        state.reg_bV = state.reg_bg ^ state.reg_bV;
        // reg_V takes its new value here. It is read right after against reg_aH, and then as a
        // mask throughout the reg_ad block.
        state.reg_V = state.reg_bV ^ state.reg_V;
        {
            state.reg_aH = state.reg_V & ~state.reg_aH;
        }
        {
            state.reg_ck = state.reg_Q & state.reg_ck;
        }
        state.reg_ck = state.reg_J ^ state.reg_ck;
        {
            state.reg_ck = state.reg_A & state.reg_ck;
        }
        state.reg_ck = state.reg_bf ^ state.reg_ck;
        {
            state.reg_bM = state.reg_Q & ~state.reg_bM;
        }
        state.reg_bM = state.reg_bo ^ state.reg_bM;
        {
            state.reg_av = state.reg_Q & ~state.reg_av;
        }
        state.reg_av = state.reg_ar ^ state.reg_av;
        {
            state.reg_av = state.reg_A & ~state.reg_av;
        }
        state.reg_av = state.reg_bM ^ state.reg_av;
        {
            state.reg_av = state.reg_av & ~state.reg_bu;
        }
        state.reg_av = state.reg_ck ^ state.reg_av;
        // reg_cf absorbs reg_av and is then ORed with reg_bE into reg_av. reg_cf is used many
        // times later as an OR or AND-NOT operand in the reg_bn block.
        state.reg_cf = state.reg_av ^ state.reg_cf;
        {
            state.reg_av = state.reg_cf | state.reg_bE;
        }
        {
            // Both operands here are read before the assignment, so the old reg_d is cleared
            // wherever reg_Q is set and then replaced.
            state.reg_d = state.reg_d & ~state.reg_Q;
        }
        state.reg_d = state.reg_bI ^ state.reg_d;
        state.reg_B = state.reg_d ^ state.reg_B;
        state.reg_bO = state.reg_B ^ state.reg_bO;
        // reg_v collects the reg_d, reg_B and reg_bO chain. Its next read is the AND-NOT with
        // reg_D further down.
        state.reg_v = state.reg_bO ^ state.reg_v;
        {
            // reg_t & ~reg_a uses the reg_a produced by the first AND-NOT against reg_bz. The
            // result is then masked by reg_bn, which is still the value from before the call,
            // because reg_bn is refreshed far later.
            state.reg_t = state.reg_t & ~state.reg_a;
        }
        {
            state.reg_t = state.reg_bn & ~state.reg_t;
        }
        state.reg_t = state.reg_bB ^ state.reg_t;
        state.reg_by = state.reg_t ^ state.reg_by;
        // reg_M is refreshed through reg_t and reg_by. The long block that follows reads this
        // value; the second update of reg_M comes from reg_cr much later.
        state.reg_M = state.reg_by ^ state.reg_M;
        {
            state.reg_by = state.reg_M & ~state.reg_ao;
        }
        state.reg_by = state.reg_R ^ state.reg_by;
        {
            state.reg_t = state.reg_by & ~state.reg_ac;
        }
        {
            state.reg_by = state.reg_ac | state.reg_by;
        }
        // reg_bB is reset from reg_cb and the new reg_M. It is XORed into reg_bh and later into
        // reg_aq before being reassigned as reg_M & ~reg_ci.
        state.reg_bB = state.reg_cb ^ state.reg_M;
        {
            state.reg_bO = state.reg_bB & ~state.reg_ac;
        }
        state.reg_bh = state.reg_bB ^ state.reg_bh;
        state.reg_B = state.reg_bv ^ state.reg_M;
        {
            state.reg_B = state.reg_B & ~state.reg_ac;
        }
        {
            state.reg_d = state.reg_M & state.reg_ci;
        }
        state.reg_d = state.reg_R ^ state.reg_d;
        // The previous reg_aK is read and replaced in one step, ORed with reg_M and then XORed
        // with reg_r. reg_r is itself rewritten a few lines later, so this read must stay first.
        state.reg_aK = state.reg_aK | state.reg_M;
        state.reg_aK = state.reg_r ^ state.reg_aK;
        state.reg_bN = state.reg_M | state.reg_bN;
        state.reg_bN = state.reg_ba ^ state.reg_bN;
        state.reg_bN = state.reg_bC | state.reg_bN;
        // reg_ba is reused: it fed reg_bN just above, and from here it holds reg_af XOR reg_M,
        // which is folded into reg_aW.
        state.reg_ba = state.reg_af ^ state.reg_M;
        state.reg_aW = state.reg_ba ^ state.reg_aW;
        {
            state.reg_ba = state.reg_M & ~state.reg_ci;
        }
        state.reg_ba = state.reg_cb ^ state.reg_ba;
        state.reg_aM = state.reg_aM | state.reg_M;
        state.reg_aM = state.reg_aS ^ state.reg_aM;
        state.reg_r = state.reg_aq | state.reg_M;
        state.reg_r = state.reg_bC | state.reg_r;
        {
            state.reg_bI = state.reg_M & state.reg_R;
        }
        {
            state.reg_ck = state.reg_bI & ~state.reg_ac;
        }
        {
            state.reg_bM = state.reg_M & state.reg_E;
        }
        // (reg_M & reg_E) ^ reg_E equals reg_E & ~reg_M. Example: reg_M=1100 and reg_E=1010 give
        // 1000, then 0010, which equals 1010 & 0011.
        state.reg_bM = state.reg_E ^ state.reg_bM;
        state.reg_bO = state.reg_bM ^ state.reg_bO;
        {
            state.reg_bM = state.reg_M & ~state.reg_aN;
        }
        state.reg_bM = state.reg_R ^ state.reg_bM;
        state.reg_t = state.reg_bM ^ state.reg_t;
        {
            state.reg_t = state.reg_ay | state.reg_t;
        }
        {
            state.reg_bQ = state.reg_M & state.reg_bQ;
        }
        state.reg_bQ = state.reg_bw ^ state.reg_bQ;
        {
            state.reg_bM = state.reg_bD & ~state.reg_M;
        }
        state.reg_bM = state.reg_aO ^ state.reg_bM;
        {
            state.reg_bM = state.reg_bM & ~state.reg_bC;
        }
        state.reg_bM = state.reg_bj ^ state.reg_bM;
        {
            state.reg_bM = state.reg_ae & ~state.reg_bM;
        }
        state.reg_bM = state.reg_aW ^ state.reg_bM;
        // reg_bi collects the reg_bM chain. From here it serves as a mask in the reg_bn, reg_o and
        // reg_bl blocks.
        state.reg_bi = state.reg_bM ^ state.reg_bi;
        {
            state.reg_bM = state.reg_M & state.reg_E;
        }
        {
            state.reg_bM = state.reg_bM & ~state.reg_ac;
        }
        {
            state.reg_aW = state.reg_M & ~state.reg_E;
        }
        state.reg_aW = state.reg_R ^ state.reg_aW;
        {
            state.reg_aW = state.reg_aW & ~state.reg_ac;
        }
        state.reg_aW = state.reg_ba ^ state.reg_aW;
        {
            state.reg_aW = state.reg_aW & ~state.reg_ay;
        }
        state.reg_aW = state.reg_d ^ state.reg_aW;
        {
            // OR with reg_U sets every bit where reg_U is set. The same pattern recurs for reg_B
            // and reg_aN, so those bits carry no information from the chain before them.
            state.reg_aW = state.reg_U | state.reg_aW;
        }
        {
            state.reg_d = state.reg_M & state.reg_bw;
        }
        // reg_r still holds reg_bC OR (reg_aq OR reg_M) from above. It is folded with reg_d, then
        // masked by reg_ae before reg_d is reused.
        state.reg_r = state.reg_d ^ state.reg_r;
        {
            state.reg_r = state.reg_ae & state.reg_r;
        }
        {
            state.reg_d = state.reg_M & ~state.reg_ci;
        }
        state.reg_d = state.reg_bJ ^ state.reg_d;
        {
            state.reg_ba = state.reg_ac | state.reg_d;
        }
        state.reg_bM = state.reg_d ^ state.reg_bM;
        state.reg_bU = state.reg_bU | state.reg_M;
        state.reg_bU = state.reg_aJ ^ state.reg_bU;
        {
            state.reg_bU = state.reg_bU & ~state.reg_bC;
        }
        // reg_bU ends as reg_aK mixed with a masked copy of itself. It is consumed once more when
        // reg_bD is assembled into reg_ad.
        state.reg_bU = state.reg_aK ^ state.reg_bU;
        {
            state.reg_aK = state.reg_M & state.reg_ci;
        }
        state.reg_aK = state.reg_bJ ^ state.reg_aK;
        state.reg_B = state.reg_aK ^ state.reg_B;
        {
            state.reg_B = state.reg_ay | state.reg_B;
        }
        state.reg_B = state.reg_bO ^ state.reg_B;
        {
            state.reg_B = state.reg_B | state.reg_U;
        }
        {
            state.reg_bO = state.reg_M & state.reg_cb;
        }
        state.reg_bO = state.reg_bJ ^ state.reg_bO;
        {
            state.reg_an = state.reg_M & state.reg_an;
        }
        // reg_an first feeds reg_bN, then is rebuilt from reg_M & ~reg_bJ and reg_cb. It then
        // feeds reg_bS and reg_ck, so the two forms of reg_an are used by different consumers.
        state.reg_an = state.reg_as ^ state.reg_an;
        state.reg_bN = state.reg_an ^ state.reg_bN;
        {
            state.reg_an = state.reg_M & ~state.reg_bJ;
        }
        state.reg_an = state.reg_cb ^ state.reg_an;
        state.reg_bS = state.reg_an ^ state.reg_bS;
        state.reg_ck = state.reg_an ^ state.reg_ck;
        {
            state.reg_ck = state.reg_ck & ~state.reg_ay;
        }
        {
            state.reg_af = state.reg_af | state.reg_M;
        }
        state.reg_af = state.reg_as ^ state.reg_af;
        state.reg_af = state.reg_bC | state.reg_af;
        state.reg_af = state.reg_aM ^ state.reg_af;
        {
            state.reg_af = state.reg_ae & state.reg_af;
        }
        state.reg_af = state.reg_bN ^ state.reg_af;
        // reg_Z takes the reg_af chain after reg_ae masking. reg_af is then reused for the reg_M &
        // reg_E based chain.
        state.reg_Z = state.reg_af ^ state.reg_Z;
        {
            state.reg_af = state.reg_M & state.reg_E;
        }
        state.reg_af = state.reg_aN ^ state.reg_af;
        {
            state.reg_aN = state.reg_ac & ~state.reg_af;
        }
        state.reg_aN = state.reg_an ^ state.reg_aN;
        {
            state.reg_aN = state.reg_aN & ~state.reg_ay;
        }
        state.reg_aN = state.reg_bM ^ state.reg_aN;
        {
            state.reg_aN = state.reg_U | state.reg_aN;
        }
        {
            state.reg_af = state.reg_ac | state.reg_af;
        }
        state.reg_af = state.reg_bI ^ state.reg_af;
        {
            state.reg_af = state.reg_ay | state.reg_af;
        }
        state.reg_af = state.reg_bS ^ state.reg_af;
        {
            state.reg_af = state.reg_af & ~state.reg_U;
        }
        {
            state.reg_bS = state.reg_M & ~state.reg_ao;
        }
        {
            state.reg_bS = state.reg_ac | state.reg_bS;
        }
        state.reg_bS = state.reg_bO ^ state.reg_bS;
        state.reg_t = state.reg_bS ^ state.reg_t;
        state.reg_aW = state.reg_t ^ state.reg_aW;
        // reg_j collects the reg_aW chain. The next lines reuse reg_aW, reg_t, reg_bS, reg_bO,
        // reg_bI and reg_bM to split reg_j against reg_bE and reg_al.
        state.reg_j = state.reg_aW ^ state.reg_j;
        state.reg_aW = state.reg_j ^ state.reg_bE;
        {
            state.reg_t = state.reg_aW & ~state.reg_al;
        }
        {
            state.reg_bS = state.reg_bE & ~state.reg_j;
        }
        {
            state.reg_bO = state.reg_bS & state.reg_al;
        }
        {
            state.reg_bI = state.reg_bE & ~state.reg_j;
        }
        {
            state.reg_bM = state.reg_bE & state.reg_j;
        }
        // reg_j ^ (reg_bE & reg_j) equals reg_j & ~reg_bE. Example: reg_j=1100 and reg_bE=1010
        // give 1000, then 0100.
        state.reg_bM = state.reg_j ^ state.reg_bM;
        state.reg_t = state.reg_bM ^ state.reg_t;
        {
            state.reg_t = state.reg_aL & ~state.reg_t;
        }
        {
            state.reg_bD = state.reg_M & ~state.reg_bD;
        }
        state.reg_bD = state.reg_bw ^ state.reg_bD;
        {
            state.reg_bD = state.reg_bC | state.reg_bD;
        }
        state.reg_bD = state.reg_bQ ^ state.reg_bD;
        {
            state.reg_bD = state.reg_ae & ~state.reg_bD;
        }
        state.reg_bD = state.reg_bU ^ state.reg_bD;
        // reg_ad takes the reg_bD chain. The block that follows combines it with values prepared
        // in the first block, such as reg_bK, reg_cx, reg_ag, reg_cy, reg_cF, reg_cC and reg_cB.
        state.reg_ad = state.reg_bD ^ state.reg_ad;
        // Uses the reg_bK value (reg_N & reg_F) ^ (reg_F & reg_al) set early in the method.
        // Everything computed in between must not touch reg_bK, or this AND would pick up a
        // different value.
        state.reg_bK = state.reg_bK & state.reg_ad;
        state.reg_bK = state.reg_bX ^ state.reg_bK;
        {
            state.reg_bK = state.reg_V & ~state.reg_bK;
        }
        {
            state.reg_cx = state.reg_ad | state.reg_cx;
        }
        state.reg_cx = state.reg_bX ^ state.reg_cx;
        state.reg_aH = state.reg_cx ^ state.reg_aH;
        {
            state.reg_ag = state.reg_ag & ~state.reg_ad;
        }
        state.reg_ag = state.reg_bR ^ state.reg_ag;
        {
            state.reg_ag = state.reg_V & state.reg_ag;
        }
        {
            state.reg_cx = state.reg_cy & state.reg_ad;
        }
        state.reg_cx = state.reg_ce ^ state.reg_cx;
        state.reg_bK = state.reg_cx ^ state.reg_bK;
        {
            state.reg_bK = state.reg_aL & ~state.reg_bK;
        }
        state.reg_bK = state.reg_aH ^ state.reg_bK;
        // reg_aI is updated. It later masks many of the values built after reg_y changes.
        state.reg_aI = state.reg_bK ^ state.reg_aI;
        {
            state.reg_bK = state.reg_ad & state.reg_bR;
        }
        state.reg_bK = state.reg_al ^ state.reg_bK;
        {
            state.reg_cF = state.reg_ad & ~state.reg_cF;
        }
        state.reg_cF = state.reg_i ^ state.reg_cF;
        {
            state.reg_cF = state.reg_V & ~state.reg_cF;
        }
        {
            state.reg_cC = state.reg_cC & state.reg_ad;
        }
        state.reg_cC = state.reg_cA ^ state.reg_cC;
        {
            state.reg_cC = state.reg_V & ~state.reg_cC;
        }
        state.reg_cC = state.reg_bK ^ state.reg_cC;
        {
            state.reg_bK = state.reg_cB & state.reg_ad;
        }
        state.reg_bK = state.reg_cD ^ state.reg_bK;
        {
            state.reg_bK = state.reg_V & state.reg_bK;
        }
        {
            state.reg_cD = state.reg_ad | state.reg_al;
        }
        state.reg_cD = state.reg_aR ^ state.reg_cD;
        {
            state.reg_cA = state.reg_ad & ~state.reg_aR;
        }
        state.reg_cA = state.reg_bZ ^ state.reg_cA;
        {
            state.reg_cA = state.reg_V & state.reg_cA;
        }
        state.reg_cA = state.reg_cD ^ state.reg_cA;
        {
            state.reg_cE = state.reg_cE & ~state.reg_ad;
        }
        state.reg_cE = state.reg_bR ^ state.reg_cE;
        {
            state.reg_cy = state.reg_ad & ~state.reg_cy;
        }
        state.reg_cy = state.reg_al ^ state.reg_cy;
        state.reg_cF = state.reg_cy ^ state.reg_cF;
        {
            state.reg_cF = state.reg_aL & ~state.reg_cF;
        }
        state.reg_cF = state.reg_cA ^ state.reg_cF;
        // The XOR with reg_ae uses reg_ae from before its later reassignment in the reg_bn block.
        // After that, reg_cF is read when reg_w is split and in the reg_o block.
        state.reg_cF = state.reg_cF ^ state.reg_ae;
        {
            state.reg_cw = state.reg_ad & ~state.reg_cw;
        }
        state.reg_cw = state.reg_aR ^ state.reg_cw;
        state.reg_ag = state.reg_cw ^ state.reg_ag;
        {
            state.reg_s = state.reg_s & state.reg_ad;
        }
        state.reg_s = state.reg_W ^ state.reg_s;
        state.reg_bK = state.reg_s ^ state.reg_bK;
        {
            state.reg_bK = state.reg_aL & ~state.reg_bK;
        }
        state.reg_bK = state.reg_cC ^ state.reg_bK;
        // reg_k collects the reg_bK chain. reg_bK is then reused for reg_cB-related scratch in the
        // next steps.
        state.reg_k = state.reg_bK ^ state.reg_k;
        {
            state.reg_cB = state.reg_cB & state.reg_ad;
        }
        state.reg_cB = state.reg_cz ^ state.reg_cB;
        {
            state.reg_cB = state.reg_V & ~state.reg_cB;
        }
        state.reg_cB = state.reg_cE ^ state.reg_cB;
        {
            state.reg_cB = state.reg_aL & state.reg_cB;
        }
        state.reg_cB = state.reg_ag ^ state.reg_cB;
        // reg_bu is refreshed. Earlier reads in the reg_Q block used its old value, while the OR
        // and AND-NOT masks on reg_aw, reg_bS, reg_am, reg_aq and reg_cs near the end use this new
        // one.
        state.reg_bu = state.reg_cB ^ state.reg_bu;
        {
            state.reg_aS = state.reg_M & ~state.reg_aS;
        }
        state.reg_aS = state.reg_aq ^ state.reg_aS;
        {
            state.reg_aS = state.reg_aS & ~state.reg_bC;
        }
        {
            state.reg_aq = state.reg_M & ~state.reg_E;
        }
        state.reg_aq = state.reg_bJ ^ state.reg_aq;
        {
            state.reg_aq = state.reg_aq & state.reg_ac;
        }
        state.reg_aq = state.reg_bB ^ state.reg_aq;
        {
            state.reg_bB = state.reg_M & ~state.reg_ci;
        }
        state.reg_bB = state.reg_bv ^ state.reg_bB;
        state.reg_ba = state.reg_bB ^ state.reg_ba;
        state.reg_ck = state.reg_ba ^ state.reg_ck;
        state.reg_af = state.reg_ck ^ state.reg_af;
        // reg_bz is refreshed here. The AND-NOT against reg_a at the start of the method saw the
        // old reg_bz, and the reg_bn block below sees this one.
        state.reg_bz = state.reg_af ^ state.reg_bz;
        {
            state.reg_bv = state.reg_M & state.reg_bv;
        }
        state.reg_bv = state.reg_E ^ state.reg_bv;
        {
            state.reg_bv = state.reg_ac | state.reg_bv;
        }
        state.reg_bv = state.reg_d ^ state.reg_bv;
        {
            state.reg_bv = state.reg_bv & ~state.reg_ay;
        }
        state.reg_bv = state.reg_aq ^ state.reg_bv;
        state.reg_aN = state.reg_bv ^ state.reg_aN;
        // reg_br is updated from the reg_aN chain and then combined with reg_H and reg_bY into
        // reg_aN and reg_bv.
        state.reg_br = state.reg_aN ^ state.reg_br;
        {
            state.reg_aN = state.reg_br | state.reg_H;
        }
        {
            state.reg_bv = state.reg_bY & ~state.reg_br;
        }
        {
            state.reg_ao = state.reg_M & ~state.reg_ao;
        }
        state.reg_ao = state.reg_bx ^ state.reg_ao;
        state.reg_by = state.reg_ao ^ state.reg_by;
        {
            state.reg_by = state.reg_ay | state.reg_by;
        }
        state.reg_by = state.reg_bh ^ state.reg_by;
        state.reg_B = state.reg_by ^ state.reg_B;
        // reg_aj is refreshed. The following run splits it against reg_h, reg_L, reg_F and reg_p
        // into many scratch registers, which the reg_D block then consumes.
        state.reg_aj = state.reg_B ^ state.reg_aj;
        {
            state.reg_B = state.reg_aj & ~state.reg_h;
        }
        {
            state.reg_by = state.reg_aj & state.reg_h;
        }
        state.reg_by = state.reg_L ^ state.reg_by;
        {
            state.reg_bh = state.reg_aj & state.reg_bH;
        }
        {
            state.reg_ao = state.reg_aj & state.reg_h;
        }
        state.reg_ao = state.reg_bL ^ state.reg_ao;
        {
            state.reg_bx = state.reg_F & ~state.reg_aj;
        }
        {
            state.reg_aq = state.reg_aj & ~state.reg_p;
        }
        {
            state.reg_d = state.reg_aj & state.reg_aA;
        }
        state.reg_d = state.reg_bH ^ state.reg_d;
        {
            state.reg_af = state.reg_aj & ~state.reg_h;
        }
        state.reg_af = state.reg_bH ^ state.reg_af;
        {
            state.reg_ck = state.reg_aj & ~state.reg_L;
        }
        state.reg_ck = state.reg_bL ^ state.reg_ck;
        {
            state.reg_ba = state.reg_aa ^ state.reg_aj;
        }
        {
            // reg_bB = reg_aj | reg_F, and reg_bJ = reg_bB & ~reg_F reduces to reg_aj & ~reg_F.
            // Example: reg_aj=1100 and reg_F=1010 give reg_bB=1110 and reg_bJ=0100.
            state.reg_bB = state.reg_aj | state.reg_F;
        }
        {
            state.reg_bJ = state.reg_bB & ~state.reg_F;
        }
        {
            state.reg_cB = state.reg_p | state.reg_bB;
        }
        {
            state.reg_ag = state.reg_bB & ~state.reg_p;
        }
        {
            state.reg_cE = state.reg_aj & state.reg_F;
        }
        {
            // reg_cE is reg_aj & reg_F, so reg_cz becomes reg_F & ~reg_aj. With reg_aj=1100 and
            // reg_F=1010, that is 0010.
            state.reg_cz = state.reg_F & ~state.reg_cE;
        }
        {
            state.reg_bK = state.reg_cz & ~state.reg_p;
        }
        {
            state.reg_cC = state.reg_p | state.reg_cz;
        }
        {
            state.reg_s = state.reg_bL ^ state.reg_aj;
        }
        {
            state.reg_W = state.reg_aj & state.reg_h;
        }
        {
            state.reg_cw = state.reg_aj ^ state.reg_F;
        }
        {
            state.reg_aR = state.reg_aj & ~state.reg_bH;
        }
        state.reg_aR = state.reg_h ^ state.reg_aR;
        {
            state.reg_aa = state.reg_aj & ~state.reg_aa;
        }
        state.reg_aa = state.reg_L ^ state.reg_aa;
        {
            state.reg_cA = state.reg_aj & state.reg_aA;
        }
        state.reg_cA = state.reg_h ^ state.reg_cA;
        {
            state.reg_cy = state.reg_aj & ~state.reg_F;
        }
        {
            state.reg_cy = state.reg_cy & ~state.reg_p;
        }
        {
            state.reg_bR = state.reg_aj & state.reg_cj;
        }
        state.reg_bR = state.reg_bH ^ state.reg_bR;
        {
            state.reg_cD = state.reg_aj & state.reg_h;
        }
        state.reg_cD = state.reg_bH ^ state.reg_cD;
        {
            // reg_bH is read as an operand in the preceding lines and then replaced here from
            // reg_M and reg_E. It starts the chain that refreshes reg_D through reg_aS and reg_r.
            state.reg_bH = state.reg_M & ~state.reg_E;
        }
        state.reg_bH = state.reg_bj ^ state.reg_bH;
        state.reg_aS = state.reg_bH ^ state.reg_aS;
        state.reg_r = state.reg_aS ^ state.reg_r;
        // reg_D is refreshed. The next block masks the reg_aj and reg_h combinations with it and
        // with reg_ab and reg_T.
        state.reg_D = state.reg_r ^ state.reg_D;
        {
            state.reg_r = state.reg_D & ~state.reg_h;
        }
        state.reg_r = state.reg_by ^ state.reg_r;
        {
            state.reg_cA = state.reg_cA & ~state.reg_D;
        }
        state.reg_cA = state.reg_s ^ state.reg_cA;
        {
            state.reg_s = state.reg_bh & ~state.reg_D;
        }
        state.reg_s = state.reg_L ^ state.reg_s;
        {
            // AND-NOT with reg_ab clears the bits where reg_ab is set. The same mask is applied to
            // reg_bL, reg_ao, reg_aA and reg_aa below before they are combined.
            state.reg_s = state.reg_s & ~state.reg_ab;
        }
        {
            state.reg_bR = state.reg_bR & ~state.reg_D;
        }
        state.reg_bR = state.reg_W ^ state.reg_bR;
        {
            state.reg_bL = state.reg_bL | state.reg_D;
        }
        state.reg_bL = state.reg_ao ^ state.reg_bL;
        {
            state.reg_bL = state.reg_bL & ~state.reg_ab;
        }
        {
            state.reg_ao = state.reg_cD & ~state.reg_D;
        }
        state.reg_ao = state.reg_aA ^ state.reg_ao;
        {
            state.reg_ao = state.reg_ao & ~state.reg_ab;
        }
        {
            state.reg_aA = state.reg_cj & ~state.reg_D;
        }
        state.reg_aA = state.reg_cD ^ state.reg_aA;
        {
            state.reg_aA = state.reg_aA & ~state.reg_ab;
        }
        state.reg_aA = state.reg_bR ^ state.reg_aA;
        {
            state.reg_aA = state.reg_T & ~state.reg_aA;
        }
        {
            state.reg_bR = state.reg_D & ~state.reg_h;
        }
        state.reg_bR = state.reg_cj ^ state.reg_bR;
        {
            state.reg_cj = state.reg_d & ~state.reg_D;
        }
        state.reg_cj = state.reg_aa ^ state.reg_cj;
        state.reg_ao = state.reg_cj ^ state.reg_ao;
        {
            state.reg_ao = state.reg_T & ~state.reg_ao;
        }
        {
            state.reg_cj = state.reg_v & ~state.reg_D;
        }
        {
            state.reg_aa = state.reg_D | state.reg_ba;
        }
        {
            state.reg_aa = state.reg_aa & ~state.reg_ab;
        }
        {
            state.reg_ck = state.reg_ck | state.reg_D;
        }
        state.reg_ck = state.reg_af ^ state.reg_ck;
        {
            state.reg_ck = state.reg_ab | state.reg_ck;
        }
        state.reg_ck = state.reg_r ^ state.reg_ck;
        state.reg_aA = state.reg_ck ^ state.reg_aA;
        // reg_c collects the reg_aA chain. reg_aA is then reused, first for reg_D & reg_B.
        state.reg_c = state.reg_aA ^ state.reg_c;
        {
            state.reg_aA = state.reg_D & state.reg_B;
        }
        {
            state.reg_aA = state.reg_aA & ~state.reg_ab;
        }
        state.reg_aA = state.reg_bR ^ state.reg_aA;
        {
            state.reg_aA = state.reg_T & ~state.reg_aA;
        }
        {
            state.reg_bR = state.reg_aR & ~state.reg_D;
        }
        state.reg_bR = state.reg_by ^ state.reg_bR;
        state.reg_aa = state.reg_bR ^ state.reg_aa;
        state.reg_ao = state.reg_aa ^ state.reg_ao;
        // reg_cd collects the reg_ao chain. From here it is paired with reg_G and reg_ay in the
        // masks that follow the reg_G update.
        state.reg_cd = state.reg_ao ^ state.reg_cd;
        {
            state.reg_bh = state.reg_D & ~state.reg_bh;
        }
        state.reg_bh = state.reg_aR ^ state.reg_bh;
        state.reg_s = state.reg_bh ^ state.reg_s;
        {
            state.reg_ba = state.reg_D & ~state.reg_ba;
        }
        state.reg_ba = state.reg_by ^ state.reg_ba;
        state.reg_bL = state.reg_ba ^ state.reg_bL;
        {
            state.reg_bL = state.reg_T & ~state.reg_bL;
        }
        state.reg_bL = state.reg_s ^ state.reg_bL;
        // reg_e is refreshed. It is later split against reg_Y and reg_A.
        state.reg_e = state.reg_bL ^ state.reg_e;
        {
            state.reg_B = state.reg_D & state.reg_B;
        }
        state.reg_B = state.reg_d ^ state.reg_B;
        {
            state.reg_B = state.reg_ab | state.reg_B;
        }
        state.reg_B = state.reg_cA ^ state.reg_B;
        state.reg_aA = state.reg_B ^ state.reg_aA;
        // reg_w is refreshed and split against reg_cF. Example with reg_cF=1100 and reg_w=1010:
        // reg_aA=1110, reg_B=0110, reg_cA=0100, reg_d=1110, reg_bL=0010, reg_s=1000, reg_ba=1000.
        state.reg_w = state.reg_aA ^ state.reg_w;
        {
            state.reg_aA = state.reg_cF | state.reg_w;
        }
        {
            state.reg_B = state.reg_cF ^ state.reg_w;
        }
        {
            state.reg_cA = state.reg_cF & ~state.reg_w;
        }
        {
            state.reg_d = state.reg_cA | state.reg_w;
        }
        {
            state.reg_bL = state.reg_w & ~state.reg_cF;
        }
        {
            // reg_w & ~reg_bL, where reg_bL is reg_w & ~reg_cF, reduces to reg_w & reg_cF. After
            // this, reg_s and reg_ba hold the same value.
            state.reg_s = state.reg_w & ~state.reg_bL;
        }
        {
            state.reg_ba = state.reg_w & state.reg_cF;
        }
        // Reads reg_a as set by the first AND-NOT against reg_bz; reg_a is only reassigned later.
        // reg_bn here is still its old value.
        state.reg_at = state.reg_a ^ state.reg_at;
        state.reg_bk = state.reg_at ^ state.reg_bk;
        {
            state.reg_bk = state.reg_bn & ~state.reg_bk;
        }
        state.reg_bk = state.reg_aQ ^ state.reg_bk;
        state.reg_aY = state.reg_bk ^ state.reg_aY;
        // reg_S is refreshed and split against reg_bC and reg_bs in the next steps. reg_bs is
        // reassigned only after reg_aP is built.
        state.reg_S = state.reg_aY ^ state.reg_S;
        {
            state.reg_aY = state.reg_S & ~state.reg_bC;
        }
        {
            // reg_bk and then reg_aY both receive (reg_S & ~reg_bC) & ~reg_bs, so after the next
            // step the two registers are equal.
            state.reg_bk = state.reg_aY & ~state.reg_bs;
        }
        {
            state.reg_aY = state.reg_aY & ~state.reg_bs;
        }
        {
            state.reg_aQ = state.reg_bC | state.reg_S;
        }
        {
            state.reg_at = state.reg_bs | state.reg_aQ;
        }
        state.reg_at = state.reg_aQ ^ state.reg_at;
        state.reg_aE = state.reg_at ^ state.reg_aE;
        {
            state.reg_aE = state.reg_K | state.reg_aE;
        }
        {
            state.reg_at = state.reg_aQ & ~state.reg_bC;
        }
        {
            state.reg_at = state.reg_bs | state.reg_at;
        }
        // These three unbraced steps mix reg_aY with reg_aQ, mask the result by reg_ae with
        // AND-NOT, and fold in reg_bC before it reaches reg_cg.
        state.reg_aY = state.reg_aQ ^ state.reg_aY;
        state.reg_aY = state.reg_ae & ~state.reg_aY;
        state.reg_aY = state.reg_bC ^ state.reg_aY;
        state.reg_cg = state.reg_aY ^ state.reg_cg;
        {
            state.reg_cg = state.reg_be | state.reg_cg;
        }
        {
            state.reg_aY = state.reg_bC & ~state.reg_S;
        }
        {
            state.reg_aV = state.reg_aY ^ state.reg_aV;
        }
        {
            state.reg_aV = state.reg_ae & state.reg_aV;
        }
        {
            state.reg_aE = state.reg_aV ^ state.reg_aE;
        }
        {
            state.reg_aE = state.reg_aE & ~state.reg_be;
        }
        {
            state.reg_aV = state.reg_aY & ~state.reg_bs;
        }
        {
            state.reg_aV = state.reg_aV & ~state.reg_ae;
        }
        {
            state.reg_aV = state.reg_K | state.reg_aV;
        }
        {
            state.reg_aY = state.reg_aY & ~state.reg_bs;
        }
        state.reg_aY = state.reg_aQ ^ state.reg_aY;
        state.reg_aX = state.reg_aY ^ state.reg_aX;
        {
            state.reg_aX = state.reg_K | state.reg_aX;
        }
        // reg_aY is reset to reg_S XOR reg_bC. reg_a is then rebuilt from it, replacing the value
        // produced by the AND-NOT against reg_bz.
        state.reg_aY = state.reg_S ^ state.reg_bC;
        state.reg_a = state.reg_bs | state.reg_aY;
        state.reg_a = state.reg_aQ ^ state.reg_a;
        {
            state.reg_by = state.reg_ae & ~state.reg_a;
        }
        state.reg_bk = state.reg_aY ^ state.reg_bk;
        {
            state.reg_bk = state.reg_ae | state.reg_bk;
        }
        {
            state.reg_bh = state.reg_S & state.reg_bC;
        }
        state.reg_au = state.reg_bh ^ state.reg_au;
        {
            state.reg_au = state.reg_K | state.reg_au;
        }
        {
            state.reg_aR = state.reg_bh & ~state.reg_bs;
        }
        state.reg_aR = state.reg_aQ ^ state.reg_aR;
        {
            state.reg_aR = state.reg_K | state.reg_aR;
        }
        {
            state.reg_ao = state.reg_bs | state.reg_bh;
        }
        state.reg_ao = state.reg_bh ^ state.reg_ao;
        state.reg_ch = state.reg_ao ^ state.reg_ch;
        {
            state.reg_ch = state.reg_K | state.reg_ch;
        }
        {
            state.reg_ao = state.reg_bh & state.reg_ae;
        }
        {
            state.reg_aa = state.reg_bs | state.reg_bh;
        }
        state.reg_aa = state.reg_aY ^ state.reg_aa;
        state.reg_ao = state.reg_aa ^ state.reg_ao;
        state.reg_aV = state.reg_ao ^ state.reg_aV;
        {
            state.reg_ao = state.reg_bC & ~state.reg_bh;
        }
        {
            state.reg_aa = state.reg_bs | state.reg_ao;
        }
        {
            state.reg_aa = state.reg_ae & ~state.reg_aa;
        }
        {
            state.reg_bR = state.reg_bs | state.reg_ao;
        }
        state.reg_bR = state.reg_aQ ^ state.reg_bR;
        state.reg_aa = state.reg_bR ^ state.reg_aa;
        state.reg_aR = state.reg_aa ^ state.reg_aR;
        {
            state.reg_aR = state.reg_aR & ~state.reg_be;
        }
        state.reg_at = state.reg_ao ^ state.reg_at;
        state.reg_ca = state.reg_at ^ state.reg_ca;
        state.reg_au = state.reg_ca ^ state.reg_au;
        state.reg_cg = state.reg_au ^ state.reg_cg;
        // reg_x is refreshed from the reg_cg chain. The following block combines it with reg_aj,
        // reg_bB, reg_cE and reg_cw and masks the results with reg_h and reg_N.
        state.reg_x = state.reg_cg ^ state.reg_x;
        state.reg_cg = state.reg_bJ ^ state.reg_x;
        {
            state.reg_au = state.reg_p | state.reg_cg;
        }
        {
            state.reg_ca = state.reg_cg & state.reg_p;
        }
        // reg_cg ^ (reg_cg & reg_p) equals reg_cg & ~reg_p. With reg_cg=1100 and reg_p=1010, that
        // gives 0100.
        state.reg_ca = state.reg_cg ^ state.reg_ca;
        {
            state.reg_ca = state.reg_h & ~state.reg_ca;
        }
        {
            state.reg_cg = state.reg_x & ~state.reg_cE;
        }
        state.reg_cg = state.reg_bB ^ state.reg_cg;
        state.reg_aq = state.reg_cg ^ state.reg_aq;
        {
            state.reg_aq = state.reg_h & ~state.reg_aq;
        }
        {
            state.reg_ao = state.reg_x & state.reg_cw;
        }
        state.reg_ao = state.reg_bB ^ state.reg_ao;
        {
            state.reg_ao = state.reg_p | state.reg_ao;
        }
        {
            state.reg_aa = state.reg_x & ~state.reg_bB;
        }
        state.reg_aa = state.reg_bx ^ state.reg_aa;
        state.reg_au = state.reg_aa ^ state.reg_au;
        {
            state.reg_au = state.reg_h & ~state.reg_au;
        }
        {
            state.reg_aa = state.reg_x & state.reg_aj;
        }
        state.reg_ao = state.reg_aa ^ state.reg_ao;
        state.reg_au = state.reg_ao ^ state.reg_au;
        {
            state.reg_au = state.reg_N & state.reg_au;
        }
        {
            state.reg_ao = state.reg_x & ~state.reg_cE;
        }
        state.reg_ao = state.reg_bx ^ state.reg_ao;
        state.reg_cy = state.reg_ao ^ state.reg_cy;
        state.reg_aq = state.reg_cy ^ state.reg_aq;
        {
            state.reg_aq = state.reg_N & state.reg_aq;
        }
        {
            state.reg_cy = state.reg_x & state.reg_aj;
        }
        state.reg_cy = state.reg_F ^ state.reg_cy;
        state.reg_bK = state.reg_cy ^ state.reg_bK;
        {
            state.reg_bK = state.reg_h & state.reg_bK;
        }
        {
            state.reg_cy = state.reg_x & ~state.reg_bB;
        }
        state.reg_cy = state.reg_bJ ^ state.reg_cy;
        state.reg_bK = state.reg_cy ^ state.reg_bK;
        {
            state.reg_bK = state.reg_N & ~state.reg_bK;
        }
        {
            state.reg_cw = state.reg_x & ~state.reg_cw;
        }
        state.reg_cw = state.reg_cE ^ state.reg_cw;
        state.reg_ag = state.reg_cw ^ state.reg_ag;
        {
            state.reg_cw = state.reg_x & state.reg_bB;
        }
        state.reg_cw = state.reg_cz ^ state.reg_cw;
        state.reg_cC = state.reg_cw ^ state.reg_cC;
        {
            state.reg_cC = state.reg_h & state.reg_cC;
        }
        state.reg_aF = state.reg_cw ^ state.reg_aF;
        state.reg_aD = state.reg_aF ^ state.reg_aD;
        state.reg_bK = state.reg_aD ^ state.reg_bK;
        // The XOR with reg_bs leaves the reg_bK chain combined with reg_bs, which still holds its
        // old value because reg_bs is reassigned much later.
        state.reg_bK = state.reg_bK ^ state.reg_bs;
        {
            state.reg_aD = state.reg_x & state.reg_aj;
        }
        {
            // (reg_x & reg_aj) ^ reg_aj equals reg_aj & ~reg_x, which is then masked by reg_p and
            // reg_h before reg_ag is folded in.
            state.reg_aD = state.reg_aj ^ state.reg_aD;
        }
        {
            state.reg_aD = state.reg_aD & state.reg_p;
        }
        {
            state.reg_aD = state.reg_h & ~state.reg_aD;
        }
        {
            state.reg_aD = state.reg_ag ^ state.reg_aD;
        }
        {
            state.reg_ag = state.reg_x & ~state.reg_bB;
        }
        {
            state.reg_ag = state.reg_bB ^ state.reg_ag;
        }
        {
            state.reg_cB = state.reg_ag ^ state.reg_cB;
        }
        {
            state.reg_cB = state.reg_h & state.reg_cB;
        }
        {
            state.reg_cB = state.reg_N & ~state.reg_cB;
        }
        {
            state.reg_cB = state.reg_aD ^ state.reg_cB;
        }
        // reg_G is refreshed. reg_cB, reg_aD and reg_ag all receive reg_G & ~reg_cd next, so right
        // after these steps they hold equal values.
        state.reg_G = state.reg_cB ^ state.reg_G;
        {
            state.reg_cB = state.reg_G & ~state.reg_cd;
        }
        {
            state.reg_aD = state.reg_G & ~state.reg_cd;
        }
        {
            state.reg_ag = state.reg_G & ~state.reg_cd;
        }
        {
            state.reg_bB = state.reg_cd | state.reg_G;
        }
        // (reg_cd | reg_G) ^ reg_G equals reg_cd & ~reg_G. Example: reg_cd=1010 and reg_G=1100
        // give 1110 and then 0010.
        state.reg_bB = state.reg_G ^ state.reg_bB;
        {
            state.reg_aF = state.reg_cd | state.reg_G;
        }
        {
            state.reg_cw = state.reg_x & ~state.reg_aj;
        }
        {
            state.reg_cw = state.reg_bJ ^ state.reg_cw;
        }
        // reg_bJ is read on the line above before this replacement, so reg_cw is computed from the
        // old reg_bJ and only then becomes part of the new one.
        state.reg_bJ = state.reg_cw ^ state.reg_p;
        state.reg_cC = state.reg_bJ ^ state.reg_cC;
        state.reg_aq = state.reg_cC ^ state.reg_aq;
        // reg_Y is refreshed and split against reg_e. Because reg_cz is reg_e & ~reg_Y, reg_cE =
        // reg_e & ~reg_cz reduces to reg_e & reg_Y.
        state.reg_Y = state.reg_aq ^ state.reg_Y;
        {
            state.reg_aq = state.reg_e | state.reg_Y;
        }
        {
            state.reg_cC = state.reg_Y & state.reg_e;
        }
        {
            state.reg_bJ = state.reg_Y ^ state.reg_e;
        }
        {
            state.reg_cz = state.reg_e & ~state.reg_Y;
        }
        {
            state.reg_cE = state.reg_e & ~state.reg_cz;
        }
        {
            state.reg_cy = state.reg_Y & ~state.reg_e;
        }
        {
            state.reg_ao = state.reg_e | state.reg_cy;
        }
        {
            state.reg_cw = state.reg_p | state.reg_cw;
        }
        state.reg_cw = state.reg_cg ^ state.reg_cw;
        state.reg_ca = state.reg_cw ^ state.reg_ca;
        state.reg_au = state.reg_ca ^ state.reg_au;
        // reg_ac is refreshed here. Its many reads in the reg_M block came before this line and
        // used the old value.
        state.reg_ac = state.reg_au ^ state.reg_ac;
        {
            state.reg_at = state.reg_ae | state.reg_at;
        }
        state.reg_at = state.reg_a ^ state.reg_at;
        {
            state.reg_at = state.reg_at & ~state.reg_K;
        }
        {
            state.reg_bh = state.reg_ae | state.reg_bh;
        }
        state.reg_ch = state.reg_bh ^ state.reg_ch;
        {
            state.reg_ch = state.reg_be | state.reg_ch;
        }
        state.reg_ch = state.reg_aV ^ state.reg_ch;
        // reg_bn is refreshed from the reg_ch chain. The large block that follows splits it
        // against reg_bE, reg_l, reg_cf and reg_P.
        state.reg_bn = state.reg_ch ^ state.reg_bn;
        {
            state.reg_ch = state.reg_bn & ~state.reg_bE;
        }
        {
            state.reg_aV = state.reg_ch & ~state.reg_l;
        }
        state.reg_aV = state.reg_bn ^ state.reg_aV;
        {
            state.reg_bh = state.reg_cf | state.reg_aV;
        }
        state.reg_bh = state.reg_bn ^ state.reg_bh;
        {
            state.reg_bh = state.reg_P | state.reg_bh;
        }
        {
            // reg_ae and reg_a both receive reg_ch & ~reg_cf. They diverge later: reg_ae is mixed
            // with reg_cA, and reg_a with reg_aa.
            state.reg_ae = state.reg_ch & ~state.reg_cf;
        }
        {
            state.reg_a = state.reg_ch & ~state.reg_cf;
        }
        {
            state.reg_cc = state.reg_bn & ~state.reg_cc;
        }
        state.reg_cc = state.reg_b ^ state.reg_cc;
        {
            // reg_b is read into reg_cc on the previous line before being reassigned to reg_bz &
            // reg_cc, which uses the updated reg_bz.
            state.reg_b = state.reg_bz & state.reg_cc;
        }
        {
            state.reg_au = state.reg_bn | state.reg_ap;
        }
        {
            state.reg_au = state.reg_au & ~state.reg_bz;
        }
        state.reg_au = state.reg_cc ^ state.reg_au;
        {
            state.reg_cc = state.reg_bE & ~state.reg_bn;
        }
        {
            state.reg_ca = state.reg_cc & ~state.reg_l;
        }
        {
            state.reg_cw = state.reg_ca & ~state.reg_cf;
        }
        {
            state.reg_ca = state.reg_cf | state.reg_ca;
        }
        // These unbraced steps rebuild reg_bA from the new reg_bn and reg_am and fold it into
        // reg_b. reg_bA is then reassigned to reg_bE | reg_bn.
        state.reg_bA = state.reg_bn | state.reg_bA;
        state.reg_bA = state.reg_am ^ state.reg_bA;
        state.reg_b = state.reg_bA ^ state.reg_b;
        {
            state.reg_bA = state.reg_bE | state.reg_bn;
        }
        {
            state.reg_cg = state.reg_l | state.reg_bA;
        }
        {
            state.reg_bx = state.reg_cf | state.reg_bA;
        }
        state.reg_bx = state.reg_bA ^ state.reg_bx;
        {
            state.reg_aa = state.reg_bA & ~state.reg_l;
        }
        state.reg_aa = state.reg_bE ^ state.reg_aa;
        state.reg_a = state.reg_aa ^ state.reg_a;
        {
            state.reg_a = state.reg_P | state.reg_a;
        }
        {
            state.reg_aa = state.reg_bA & ~state.reg_l;
        }
        {
            state.reg_bR = state.reg_bA & ~state.reg_l;
        }
        {
            state.reg_aQ = state.reg_bA & ~state.reg_bn;
        }
        {
            state.reg_ck = state.reg_l | state.reg_aQ;
        }
        state.reg_ck = state.reg_ch ^ state.reg_ck;
        {
            state.reg_r = state.reg_bA & ~state.reg_l;
        }
        {
            state.reg_r = state.reg_cf | state.reg_r;
        }
        {
            state.reg_cm = state.reg_bn & state.reg_cm;
        }
        {
            state.reg_cm = state.reg_bz & ~state.reg_cm;
        }
        {
            state.reg_af = state.reg_bE & state.reg_bn;
        }
        {
            state.reg_cD = state.reg_af & ~state.reg_l;
        }
        state.reg_cD = state.reg_bn ^ state.reg_cD;
        {
            state.reg_W = state.reg_cf | state.reg_cD;
        }
        {
            state.reg_cD = state.reg_cD & state.reg_cf;
        }
        // reg_cD ^ (reg_cD & reg_cf) style steps reduce to an AND-NOT. Here, (reg_cD & reg_cf) ^
        // reg_bn mixes the masked value back with reg_bn before the OR with reg_P.
        state.reg_cD = state.reg_bn ^ state.reg_cD;
        {
            state.reg_cD = state.reg_P | state.reg_cD;
        }
        {
            state.reg_aS = state.reg_bn & ~state.reg_af;
        }
        {
            state.reg_bH = state.reg_l | state.reg_aS;
        }
        state.reg_bH = state.reg_bA ^ state.reg_bH;
        state.reg_ca = state.reg_bH ^ state.reg_ca;
        state.reg_bh = state.reg_ca ^ state.reg_bh;
        state.reg_bR = state.reg_aS ^ state.reg_bR;
        state.reg_av = state.reg_bR ^ state.reg_av;
        {
            state.reg_av = state.reg_av & ~state.reg_P;
        }
        {
            state.reg_av = state.reg_bx ^ state.reg_av;
        }
        {
            state.reg_av = state.reg_bi & ~state.reg_av;
        }
        state.reg_cw = state.reg_af ^ state.reg_cw;
        {
            state.reg_bx = state.reg_af & ~state.reg_l;
        }
        state.reg_bx = state.reg_cc ^ state.reg_bx;
        {
            state.reg_cc = state.reg_l | state.reg_bn;
        }
        state.reg_cc = state.reg_bA ^ state.reg_cc;
        // Replaces reg_cc with reg_cf & ~reg_cc, so the reg_l | reg_bn term is cleared wherever it
        // is set. reg_bn is then folded back in before the reg_P mask.
        state.reg_cc = state.reg_cf & ~state.reg_cc;
        state.reg_cc = state.reg_bn ^ state.reg_cc;
        {
            state.reg_cc = state.reg_cc & ~state.reg_P;
        }
        {
            state.reg_g = state.reg_g & ~state.reg_bn;
        }
        {
            state.reg_aw = state.reg_bn & state.reg_aw;
        }
        {
            state.reg_aw = state.reg_aU ^ state.reg_aw;
        }
        state.reg_aw = state.reg_bz & state.reg_aw;
        state.reg_aw = state.reg_cu ^ state.reg_aw;
        state.reg_aw = state.reg_cf | state.reg_aw;
        state.reg_aw = state.reg_b ^ state.reg_aw;
        // This is the second update of reg_Q. reg_aw, reg_b and the reg_A block read this new
        // value, whereas the masks right after the first update used the earlier one.
        state.reg_Q = state.reg_aw ^ state.reg_Q;
        {
            state.reg_aw = state.reg_Q & ~state.reg_cE;
        }
        state.reg_aw = state.reg_Y ^ state.reg_aw;
        {
            state.reg_aw = state.reg_bu | state.reg_aw;
        }
        {
            state.reg_b = state.reg_Q & ~state.reg_cy;
        }
        {
            // reg_cu is reg_bE XOR reg_bn. It feeds reg_aU, reg_cg, reg_cA and reg_aa, which
            // converge into reg_o, reg_bb and reg_K.
            state.reg_cu = state.reg_bE ^ state.reg_bn;
        }
        {
            state.reg_aU = state.reg_cu & ~state.reg_l;
        }
        state.reg_aU = state.reg_af ^ state.reg_aU;
        state.reg_W = state.reg_aU ^ state.reg_W;
        state.reg_cD = state.reg_W ^ state.reg_cD;
        state.reg_cg = state.reg_cu ^ state.reg_cg;
        state.reg_r = state.reg_cg ^ state.reg_r;
        state.reg_a = state.reg_r ^ state.reg_a;
        state.reg_av = state.reg_a ^ state.reg_av;
        // reg_o is refreshed and split against reg_cF, reg_w, reg_bL, reg_cA, reg_d, reg_B and
        // reg_aA. Each split reads reg_o and a register value set after reg_w changed.
        state.reg_o = state.reg_av ^ state.reg_o;
        {
            state.reg_av = state.reg_o & state.reg_cF;
        }
        {
            state.reg_av = state.reg_cF ^ state.reg_av;
        }
        {
            state.reg_a = state.reg_aA ^ state.reg_o;
        }
        {
            state.reg_r = state.reg_o & state.reg_cF;
        }
        {
            state.reg_r = state.reg_w ^ state.reg_r;
        }
        {
            state.reg_cg = state.reg_o & state.reg_bL;
        }
        {
            state.reg_W = state.reg_o & ~state.reg_cF;
        }
        {
            state.reg_W = state.reg_cF ^ state.reg_W;
        }
        {
            state.reg_aU = state.reg_o & state.reg_w;
        }
        state.reg_aU = state.reg_bL ^ state.reg_aU;
        {
            state.reg_af = state.reg_o & state.reg_cA;
        }
        state.reg_af = state.reg_d ^ state.reg_af;
        {
            // reg_d is read on the previous line before this reassignment, so reg_af is computed
            // from reg_cA | reg_w and reg_d changes only afterwards.
            state.reg_d = state.reg_o & state.reg_d;
        }
        state.reg_d = state.reg_ba ^ state.reg_d;
        {
            state.reg_bA = state.reg_o & ~state.reg_B;
        }
        state.reg_bA = state.reg_bL ^ state.reg_bA;
        {
            state.reg_bR = state.reg_o & ~state.reg_cF;
        }
        state.reg_bR = state.reg_w ^ state.reg_bR;
        {
            state.reg_aS = state.reg_o & ~state.reg_cF;
        }
        state.reg_aS = state.reg_cA ^ state.reg_aS;
        {
            state.reg_ca = state.reg_o & state.reg_B;
        }
        state.reg_ca = state.reg_B ^ state.reg_ca;
        {
            state.reg_bH = state.reg_o & ~state.reg_aA;
        }
        state.reg_bH = state.reg_ba ^ state.reg_bH;
        {
            state.reg_ba = state.reg_o & state.reg_cF;
        }
        state.reg_ba = state.reg_cA ^ state.reg_ba;
        {
            state.reg_cA = state.reg_cu & ~state.reg_l;
        }
        state.reg_cA = state.reg_ch ^ state.reg_cA;
        state.reg_ae = state.reg_cA ^ state.reg_ae;
        {
            state.reg_ae = state.reg_ae & ~state.reg_P;
        }
        {
            state.reg_ae = state.reg_bi & ~state.reg_ae;
        }
        {
            state.reg_cA = state.reg_cf | state.reg_cu;
        }
        state.reg_cA = state.reg_aV ^ state.reg_cA;
        {
            state.reg_cA = state.reg_cA & ~state.reg_P;
        }
        state.reg_cA = state.reg_cw ^ state.reg_cA;
        {
            state.reg_cA = state.reg_bi & state.reg_cA;
        }
        state.reg_cA = state.reg_bh ^ state.reg_cA;
        // reg_bb collects the reg_cA chain built from reg_cu, reg_aV, reg_cw, reg_bi and reg_bh.
        state.reg_bb = state.reg_cA ^ state.reg_bb;
        state.reg_aa = state.reg_cu ^ state.reg_aa;
        {
            state.reg_aa = state.reg_cf | state.reg_aa;
        }
        state.reg_aa = state.reg_ck ^ state.reg_aa;
        state.reg_cc = state.reg_aa ^ state.reg_cc;
        state.reg_ae = state.reg_cc ^ state.reg_ae;
        // reg_K is refreshed here. Its earlier reads as an OR and AND-NOT mask in the reg_S block
        // used the old value.
        state.reg_K = state.reg_ae ^ state.reg_K;
        {
            state.reg_cq = state.reg_cq & ~state.reg_bn;
        }
        {
            state.reg_aP = state.reg_bn & state.reg_aP;
        }
        {
            state.reg_aP = state.reg_bz & state.reg_aP;
        }
        {
            state.reg_bp = state.reg_bn & ~state.reg_bp;
        }
        state.reg_bp = state.reg_cv ^ state.reg_bp;
        {
            state.reg_bp = state.reg_bz & state.reg_bp;
        }
        state.reg_bp = state.reg_g ^ state.reg_bp;
        {
            state.reg_bp = state.reg_cf | state.reg_bp;
        }
        {
            state.reg_cr = state.reg_bn & state.reg_cr;
        }
        state.reg_cr = state.reg_aT ^ state.reg_cr;
        {
            state.reg_cr = state.reg_bz & state.reg_cr;
        }
        state.reg_cr = state.reg_cq ^ state.reg_cr;
        {
            state.reg_cr = state.reg_cf | state.reg_cr;
        }
        state.reg_cr = state.reg_au ^ state.reg_cr;
        // reg_M takes its second update here, from the reg_cr chain.
        state.reg_M = state.reg_cr ^ state.reg_M;
        {
            state.reg_cr = state.reg_cf | state.reg_bn;
        }
        state.reg_cr = state.reg_bx ^ state.reg_cr;
        {
            state.reg_cr = state.reg_P | state.reg_cr;
        }
        {
            state.reg_cs = state.reg_bn & ~state.reg_cs;
        }
        state.reg_cs = state.reg_ai ^ state.reg_cs;
        {
            state.reg_ai = state.reg_l | state.reg_bn;
        }
        {
            state.reg_ai = state.reg_cf | state.reg_ai;
        }
        state.reg_ai = state.reg_aQ ^ state.reg_ai;
        state.reg_cr = state.reg_ai ^ state.reg_cr;
        {
            state.reg_cr = state.reg_bi & ~state.reg_cr;
        }
        state.reg_cr = state.reg_cD ^ state.reg_cr;
        // reg_ay is refreshed and split against reg_G and reg_cd. reg_cD and the next value of
        // reg_cr both equal reg_cd | reg_G | reg_ay before reg_cr absorbs reg_ay.
        state.reg_ay = state.reg_cr ^ state.reg_ay;
        {
            state.reg_cr = state.reg_G | state.reg_ay;
        }
        {
            state.reg_cD = state.reg_cd | state.reg_cr;
        }
        {
            state.reg_cr = state.reg_cd | state.reg_cr;
        }
        state.reg_cr = state.reg_ay ^ state.reg_cr;
        {
            state.reg_ai = state.reg_ay ^ state.reg_G;
        }
        {
            state.reg_aQ = state.reg_cd | state.reg_ai;
        }
        {
            state.reg_bx = state.reg_ai & ~state.reg_cd;
        }
        {
            state.reg_au = state.reg_ai ^ state.reg_cd;
        }
        {
            state.reg_cq = state.reg_G & ~state.reg_ay;
        }
        {
            state.reg_aT = state.reg_G & ~state.reg_cq;
        }
        {
            state.reg_aT = state.reg_cd | state.reg_aT;
        }
        state.reg_aT = state.reg_cq ^ state.reg_aT;
        state.reg_cB = state.reg_cq ^ state.reg_cB;
        state.reg_bx = state.reg_cq ^ state.reg_bx;
        {
            state.reg_g = state.reg_ay & state.reg_G;
        }
        // reg_g becomes (reg_ay & reg_G) XOR reg_cd. It is reshaped by reg_y and reg_aI once reg_y
        // changes.
        state.reg_g = state.reg_g ^ state.reg_cd;
        {
            state.reg_cv = state.reg_ay & ~state.reg_G;
        }
        {
            state.reg_ae = state.reg_G | state.reg_cv;
        }
        // These unbraced steps fold reg_ae into reg_aQ first and only then mask reg_ae with
        // reg_cd, so reg_aQ sees the unmasked value.
        state.reg_aQ = state.reg_ae ^ state.reg_aQ;
        state.reg_ae = state.reg_ae & ~state.reg_cd;
        state.reg_ae = state.reg_ay ^ state.reg_ae;
        state.reg_cc = state.reg_cd | state.reg_cv;
        state.reg_cc = state.reg_ai ^ state.reg_cc;
        {
            state.reg_ai = state.reg_cv & ~state.reg_cd;
        }
        {
            state.reg_ag = state.reg_cv ^ state.reg_ag;
        }
        {
            state.reg_cp = state.reg_bn & ~state.reg_cp;
        }
        state.reg_cp = state.reg_bY ^ state.reg_cp;
        {
            state.reg_cp = state.reg_bz & ~state.reg_cp;
        }
        state.reg_cp = state.reg_cs ^ state.reg_cp;
        state.reg_bp = state.reg_cp ^ state.reg_bp;
        // reg_y is refreshed. Its read when reg_bP was updated, at the start of the second strand,
        // used the value from before the call; from here reg_y masks the reg_G combinations.
        state.reg_y = state.reg_bp ^ state.reg_y;
        {
            state.reg_cr = state.reg_cr & ~state.reg_y;
        }
        state.reg_cr = state.reg_au ^ state.reg_cr;
        {
            state.reg_bp = state.reg_bB & state.reg_y;
        }
        state.reg_bp = state.reg_aF ^ state.reg_bp;
        {
            state.reg_bp = state.reg_aI & ~state.reg_bp;
        }
        {
            state.reg_ae = state.reg_y | state.reg_ae;
        }
        {
            state.reg_aD = state.reg_y & ~state.reg_aD;
        }
        state.reg_aD = state.reg_aQ ^ state.reg_aD;
        {
            state.reg_bB = state.reg_bB & state.reg_y;
        }
        state.reg_bB = state.reg_cD ^ state.reg_bB;
        state.reg_bp = state.reg_bB ^ state.reg_bp;
        {
            state.reg_bB = state.reg_cq & ~state.reg_y;
        }
        state.reg_bB = state.reg_cq ^ state.reg_bB;
        {
            state.reg_bB = state.reg_aI & ~state.reg_bB;
        }
        state.reg_bB = state.reg_aD ^ state.reg_bB;
        {
            state.reg_cc = state.reg_y & ~state.reg_cc;
        }
        state.reg_cc = state.reg_au ^ state.reg_cc;
        {
            state.reg_aF = state.reg_y & ~state.reg_aF;
        }
        state.reg_aF = state.reg_bx ^ state.reg_aF;
        {
            state.reg_aF = state.reg_aI & ~state.reg_aF;
        }
        state.reg_aF = state.reg_ae ^ state.reg_aF;
        {
            state.reg_cq = state.reg_y & ~state.reg_cq;
        }
        state.reg_cq = state.reg_ay ^ state.reg_cq;
        {
            state.reg_cq = state.reg_aI & ~state.reg_cq;
        }
        state.reg_cq = state.reg_cr ^ state.reg_cq;
        // XOR with the new reg_y finishes reg_aT. reg_aT then enters reg_cr through the reg_aI
        // mask.
        state.reg_aT = state.reg_aT ^ state.reg_y;
        {
            state.reg_cr = state.reg_y & ~state.reg_g;
        }
        state.reg_cr = state.reg_ay ^ state.reg_cr;
        {
            state.reg_cr = state.reg_cr & state.reg_aI;
        }
        state.reg_cr = state.reg_aT ^ state.reg_cr;
        {
            state.reg_g = state.reg_y | state.reg_g;
        }
        state.reg_g = state.reg_au ^ state.reg_g;
        {
            state.reg_g = state.reg_aI & ~state.reg_g;
        }
        {
            state.reg_au = state.reg_G | state.reg_y;
        }
        {
            state.reg_ag = state.reg_ag & state.reg_y;
        }
        state.reg_ag = state.reg_cB ^ state.reg_ag;
        {
            state.reg_ag = state.reg_aI & ~state.reg_ag;
        }
        state.reg_ag = state.reg_cc ^ state.reg_ag;
        {
            state.reg_cc = state.reg_y & ~state.reg_G;
        }
        {
            state.reg_ai = state.reg_ai & state.reg_y;
        }
        state.reg_ai = state.reg_G ^ state.reg_ai;
        state.reg_g = state.reg_ai ^ state.reg_g;
        {
            state.reg_ai = state.reg_y & ~state.reg_G;
        }
        state.reg_ct = state.reg_bn & state.reg_ct;
        state.reg_ct = state.reg_bG ^ state.reg_ct;
        state.reg_aP = state.reg_ct ^ state.reg_aP;
        {
            state.reg_aP = state.reg_aP & ~state.reg_cf;
        }
        state.reg_am = state.reg_bn & ~state.reg_am;
        state.reg_am = state.reg_cl ^ state.reg_am;
        state.reg_cm = state.reg_am ^ state.reg_cm;
        state.reg_aP = state.reg_cm ^ state.reg_aP;
        // The XOR with reg_S, together with reg_bs = reg_S & ~reg_bs just after, reads reg_S as
        // last set after reg_bk was folded. reg_S is reassigned in the reg_bl block.
        state.reg_aP = state.reg_aP ^ state.reg_S;
        {
            state.reg_bs = state.reg_S & ~state.reg_bs;
        }
        {
            state.reg_bs = state.reg_aY ^ state.reg_bs;
        }
        state.reg_bk = state.reg_bs ^ state.reg_bk;
        state.reg_at = state.reg_bk ^ state.reg_at;
        state.reg_aR = state.reg_at ^ state.reg_aR;
        // reg_bl is refreshed and split against reg_j, reg_bE and reg_al. reg_aR, reg_at, reg_bk
        // and reg_aY all serve as scratch for these splits.
        state.reg_bl = state.reg_aR ^ state.reg_bl;
        {
            state.reg_aR = state.reg_j & ~state.reg_bl;
        }
        {
            state.reg_at = state.reg_bE & state.reg_aR;
        }
        {
            state.reg_bk = state.reg_bl & state.reg_j;
        }
        {
            state.reg_aY = state.reg_bE & state.reg_bk;
        }
        state.reg_aY = state.reg_aR ^ state.reg_aY;
        {
            state.reg_aY = state.reg_al | state.reg_aY;
        }
        {
            state.reg_aR = state.reg_j | state.reg_bl;
        }
        {
            state.reg_aR = state.reg_bE & ~state.reg_aR;
        }
        {
            state.reg_aR = state.reg_aR & state.reg_al;
        }
        state.reg_aR = state.reg_aW ^ state.reg_aR;
        {
            state.reg_aW = state.reg_bl & ~state.reg_j;
        }
        {
            state.reg_S = state.reg_bE & state.reg_aW;
        }
        state.reg_S = state.reg_aW ^ state.reg_S;
        {
            state.reg_S = state.reg_S & state.reg_al;
        }
        state.reg_at = state.reg_aW ^ state.reg_at;
        {
            state.reg_cm = state.reg_al | state.reg_at;
        }
        {
            state.reg_at = state.reg_at & state.reg_al;
        }
        {
            state.reg_aW = state.reg_j | state.reg_aW;
        }
        {
            state.reg_am = state.reg_bE & state.reg_aW;
        }
        state.reg_am = state.reg_bk ^ state.reg_am;
        state.reg_at = state.reg_am ^ state.reg_at;
        // This unbraced step XORs reg_bE into reg_aW, which at this point is reg_j | (reg_bl &
        // ~reg_j), before masking with reg_al.
        state.reg_aW = state.reg_aW ^ state.reg_bE;
        {
            state.reg_aW = state.reg_al & state.reg_aW;
        }
        state.reg_aW = state.reg_bM ^ state.reg_aW;
        {
            state.reg_aW = state.reg_aL & ~state.reg_aW;
        }
        {
            state.reg_bM = state.reg_bl & ~state.reg_al;
        }
        state.reg_bM = state.reg_bS ^ state.reg_bM;
        {
            state.reg_bM = state.reg_aL & ~state.reg_bM;
        }
        state.reg_bM = state.reg_at ^ state.reg_bM;
        {
            state.reg_bM = state.reg_bM & ~state.reg_bi;
        }
        // reg_at is reset to reg_bl XOR reg_j. Several following steps use reg_bE & ~reg_at.
        state.reg_at = state.reg_bl ^ state.reg_j;
        state.reg_bO = state.reg_at ^ state.reg_bO;
        {
            state.reg_bO = state.reg_aL & state.reg_bO;
        }
        state.reg_bO = state.reg_aR ^ state.reg_bO;
        {
            state.reg_aR = state.reg_bE & ~state.reg_at;
        }
        {
            state.reg_aR = state.reg_j ^ state.reg_aR;
        }
        {
            state.reg_bS = state.reg_al | state.reg_aR;
        }
        {
            state.reg_aR = state.reg_al | state.reg_aR;
        }
        {
            state.reg_am = state.reg_bE & ~state.reg_at;
        }
        state.reg_am = state.reg_bl ^ state.reg_am;
        state.reg_aR = state.reg_am ^ state.reg_aR;
        {
            state.reg_aR = state.reg_aL & ~state.reg_aR;
        }
        state.reg_aR = state.reg_cm ^ state.reg_aR;
        {
            state.reg_aR = state.reg_aR & ~state.reg_bi;
        }
        {
            state.reg_cm = state.reg_bE & ~state.reg_at;
        }
        {
            state.reg_cm = state.reg_al | state.reg_cm;
        }
        {
            state.reg_bk = state.reg_bE & ~state.reg_bl;
        }
        state.reg_bk = state.reg_at ^ state.reg_bk;
        state.reg_bk = state.reg_bk ^ state.reg_al;
        state.reg_bI = state.reg_bl ^ state.reg_bI;
        state.reg_aY = state.reg_bI ^ state.reg_aY;
        state.reg_t = state.reg_aY ^ state.reg_t;
        state.reg_aR = state.reg_t ^ state.reg_aR;
        // reg_E is refreshed and immediately used to clear bits of reg_r.
        state.reg_E = state.reg_aR ^ state.reg_E;
        {
            state.reg_r = state.reg_r & ~state.reg_E;
        }
        {
            state.reg_aR = state.reg_aL & state.reg_bI;
        }
        state.reg_aR = state.reg_bk ^ state.reg_aR;
        state.reg_bM = state.reg_aR ^ state.reg_bM;
        // reg_O is refreshed, and reg_bM becomes reg_O XOR reg_y. reg_t and reg_aY both receive
        // (reg_O & ~reg_y) & ~reg_G, and reg_ct and reg_bG share reg_cl & ~reg_G before reg_bG
        // absorbs reg_y.
        state.reg_O = state.reg_bM ^ state.reg_O;
        state.reg_bM = state.reg_O ^ state.reg_y;
        {
            state.reg_aR = state.reg_G | state.reg_O;
        }
        state.reg_aR = state.reg_bM ^ state.reg_aR;
        {
            state.reg_bk = state.reg_O & ~state.reg_y;
        }
        {
            state.reg_t = state.reg_bk & ~state.reg_G;
        }
        {
            state.reg_aY = state.reg_bk & ~state.reg_G;
        }
        {
            state.reg_cl = state.reg_y | state.reg_bk;
        }
        {
            state.reg_ct = state.reg_cl & ~state.reg_G;
        }
        {
            state.reg_bG = state.reg_cl & ~state.reg_G;
        }
        state.reg_bG = state.reg_y ^ state.reg_bG;
        state.reg_ai = state.reg_bk ^ state.reg_ai;
        {
            state.reg_cB = state.reg_bk & ~state.reg_G;
        }
        state.reg_cB = state.reg_y ^ state.reg_cB;
        {
            state.reg_aT = state.reg_O | state.reg_y;
        }
        state.reg_au = state.reg_aT ^ state.reg_au;
        {
            state.reg_aT = state.reg_O & ~state.reg_G;
        }
        {
            state.reg_ae = state.reg_y & ~state.reg_O;
        }
        state.reg_aY = state.reg_ae ^ state.reg_aY;
        {
            // reg_y & ~reg_ae, where reg_ae is reg_y & ~reg_O, reduces to reg_y & reg_O. With
            // reg_y=1100 and reg_O=1010, reg_ae=0100 and reg_bx=1000.
            state.reg_bx = state.reg_y & ~state.reg_ae;
        }
        state.reg_ct = state.reg_bx ^ state.reg_ct;
        {
            state.reg_aD = state.reg_G | state.reg_bx;
        }
        state.reg_aD = state.reg_ae ^ state.reg_aD;
        {
            state.reg_cD = state.reg_ae & ~state.reg_G;
        }
        state.reg_cD = state.reg_cl ^ state.reg_cD;
        {
            state.reg_cl = state.reg_ae ^ state.reg_G;
        }
        {
            state.reg_aQ = state.reg_O & ~state.reg_G;
        }
        state.reg_aQ = state.reg_O ^ state.reg_aQ;
        {
            state.reg_cp = state.reg_O & state.reg_y;
        }
        {
            state.reg_cp = state.reg_cp & ~state.reg_G;
        }
        state.reg_cp = state.reg_bx ^ state.reg_cp;
        state.reg_bS = state.reg_bI ^ state.reg_bS;
        {
            state.reg_bS = state.reg_aL & state.reg_bS;
        }
        state.reg_cm = state.reg_bI ^ state.reg_cm;
        state.reg_bS = state.reg_cm ^ state.reg_bS;
        {
            state.reg_bS = state.reg_bS | state.reg_bi;
        }
        state.reg_bS = state.reg_bO ^ state.reg_bS;
        // reg_m collects the reg_bS chain. reg_bS is then reused for reg_bE & reg_bl.
        state.reg_m = state.reg_bS ^ state.reg_m;
        {
            state.reg_bS = state.reg_bE & state.reg_bl;
        }
        state.reg_bS = state.reg_at ^ state.reg_bS;
        {
            state.reg_at = state.reg_al & state.reg_bS;
        }
        state.reg_at = state.reg_bI ^ state.reg_at;
        state.reg_aW = state.reg_at ^ state.reg_aW;
        {
            state.reg_bS = state.reg_al & ~state.reg_bS;
        }
        state.reg_bS = state.reg_am ^ state.reg_bS;
        {
            state.reg_bS = state.reg_aL & state.reg_bS;
        }
        state.reg_bS = state.reg_S ^ state.reg_bS;
        {
            state.reg_bS = state.reg_bi | state.reg_bS;
        }
        state.reg_bS = state.reg_aW ^ state.reg_bS;
        // reg_A is refreshed and split against reg_e, reg_cy, reg_bJ, reg_cz and reg_Y, masked by
        // the second reg_Q value and by reg_bu.
        state.reg_A = state.reg_bS ^ state.reg_A;
        {
            state.reg_bS = state.reg_A & state.reg_e;
        }
        state.reg_bS = state.reg_e ^ state.reg_bS;
        {
            state.reg_bS = state.reg_Q & ~state.reg_bS;
        }
        {
            state.reg_aW = state.reg_A & state.reg_cy;
        }
        state.reg_aW = state.reg_e ^ state.reg_aW;
        {
            // reg_S and reg_aW both compute reg_Q & ~reg_aW from the same old reg_aW. reg_aW is
            // overwritten only on the second of these lines, so the two end equal.
            state.reg_S = state.reg_Q & ~state.reg_aW;
        }
        {
            state.reg_aW = state.reg_Q & ~state.reg_aW;
        }
        {
            state.reg_am = state.reg_e ^ state.reg_A;
        }
        {
            state.reg_am = state.reg_Q & ~state.reg_am;
        }
        {
            state.reg_at = state.reg_A & state.reg_bJ;
        }
        state.reg_at = state.reg_bJ ^ state.reg_at;
        {
            state.reg_bI = state.reg_Q & ~state.reg_A;
        }
        {
            state.reg_bO = state.reg_A & state.reg_e;
        }
        state.reg_bO = state.reg_cE ^ state.reg_bO;
        {
            state.reg_bO = state.reg_Q & ~state.reg_bO;
        }
        {
            state.reg_cm = state.reg_A & ~state.reg_cy;
        }
        state.reg_cm = state.reg_cz ^ state.reg_cm;
        state.reg_bI = state.reg_cm ^ state.reg_bI;
        state.reg_bS = state.reg_cm ^ state.reg_bS;
        {
            state.reg_bS = state.reg_bS & ~state.reg_bu;
        }
        {
            state.reg_cm = state.reg_A & ~state.reg_e;
        }
        state.reg_cm = state.reg_cz ^ state.reg_cm;
        {
            state.reg_cm = state.reg_Q & state.reg_cm;
        }
        {
            state.reg_bx = state.reg_A & state.reg_cz;
        }
        state.reg_bx = state.reg_cz ^ state.reg_bx;
        {
            state.reg_cs = state.reg_A & ~state.reg_cz;
        }
        state.reg_cs = state.reg_Y ^ state.reg_cs;
        state.reg_am = state.reg_cs ^ state.reg_am;
        {
            state.reg_am = state.reg_am & ~state.reg_bu;
        }
        {
            // reg_aq, set when reg_Y was updated, is first cleared where reg_A is set, then masked
            // by reg_Q and ORed with reg_bu, and finally mixed with reg_bI.
            state.reg_aq = state.reg_A & ~state.reg_aq;
        }
        {
            state.reg_aq = state.reg_aq & ~state.reg_Q;
        }
        {
            state.reg_aq = state.reg_bu | state.reg_aq;
        }
        state.reg_aq = state.reg_bI ^ state.reg_aq;
        {
            state.reg_bI = state.reg_A & state.reg_Y;
        }
        state.reg_bI = state.reg_cE ^ state.reg_bI;
        {
            state.reg_bI = state.reg_Q & ~state.reg_bI;
        }
        {
            state.reg_cs = state.reg_A & state.reg_e;
        }
        {
            state.reg_cs = state.reg_Q & ~state.reg_cs;
        }
        state.reg_cs = state.reg_at ^ state.reg_cs;
        {
            state.reg_cs = state.reg_cs & ~state.reg_bu;
        }
        {
            state.reg_cv = state.reg_A & ~state.reg_cz;
        }
        state.reg_cv = state.reg_e ^ state.reg_cv;
        state.reg_b = state.reg_cv ^ state.reg_b;
        // This is the last write of apply: reg_aw, which held the reg_Q-based value ORed with
        // reg_bu, absorbs reg_b. No step after it reads any register, so this is the value callers
        // see.
        state.reg_aw = state.reg_b ^ state.reg_aw;
    }
}
